/*
 * Starts the whole application against a local HTTP stub and an in-memory test binder. It checks
 * three paths: the HTTP endpoint's publish path, the scheduled job, and the data source wiring.
 * The stub starts before the context, so its URL can override acs.crimial-type-url. The first two
 * tests read the message off the "output" destination and compare it byte for byte with the stub's
 * body.
 */
package com.valdanix.acsapplication;

import static org.assertj.core.api.Assertions.assertThat;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.Map;
import javax.annotation.Resource;
import javax.sql.DataSource;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.cloud.stream.binder.test.OutputDestination;
import org.springframework.cloud.stream.binder.test.TestChannelBinderConfiguration;
import org.springframework.context.annotation.Import;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.scheduling.support.ScheduledMethodRunnable;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "eureka.client.enabled=false")
@Import(TestChannelBinderConfiguration.class)
class AcsApplicationTest {

    /**
     * The stub's response body. Published messages must equal it exactly, which shows the payload
     * is forwarded without parsing.
     */
    static final String LIST = "[{\"code\":\"01\",\"name\":\"theft\"}]";

    @DynamicPropertySource
    static void acsUrl(DynamicPropertyRegistry registry) throws Exception {
        // Port 0 lets the OS choose a free port. That port is then read back from getAddress()
        // when the URL is built.
        HttpServer acs = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        acs.createContext("/crimialType", exchange -> {
            byte[] body = LIST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        acs.start();
        // The supplier is evaluated when the context resolves the property, and the stub is
        // already listening by then.
        registry.add("acs.crimial-type-url", () -> "http://localhost:" + acs.getAddress().getPort() + "/crimialType");
    }

    @Autowired
    TestRestTemplate rest;

    @Autowired
    OutputDestination output;

    @Autowired
    ScheduledTaskHolder scheduling;

    @Resource
    Map<String, DataSource> dataSources;

    String published() {
        // Waits up to 1000 ms on the "output" destination. If nothing arrives, receive returns
        // null and the test fails.
        return new String(output.receive(1000, "output").getPayload(), StandardCharsets.UTF_8);
    }

    @Test
    void testEndpointPublishesThePulledList() {
        assertThat(rest.getForEntity("/acsTest/test", Void.class).getStatusCode().is2xxSuccessful()).isTrue();
        assertThat(published()).isEqualTo(LIST);
    }

    @Test
    void dayTimeScheduleRunsTheJob() {
        // Finds the cron task whose method is doJob. The cast assumes each cron task wraps a
        // ScheduledMethodRunnable.
        CronTask task = scheduling.getScheduledTasks().stream()
                .filter(t -> t.getTask() instanceof CronTask).map(t -> (CronTask) t.getTask())
                .filter(t -> ((ScheduledMethodRunnable) t.getRunnable()).getMethod().getName().equals("doJob"))
                .findFirst().orElseThrow();
        assertThat(task.getExpression()).isEqualTo("0 0 8-18 * * *");
        // Runs the job directly on the test thread, so the test does not wait for the next cron
        // tick.
        task.getRunnable().run();
        assertThat(published()).isEqualTo(LIST);
    }

    @Test
    void everyDataSourceConnects() throws Exception {
        // Expects exactly five DataSource beans. Each must hand out a connection that validates
        // within one second.
        assertThat(dataSources).hasSize(5);
        for (DataSource dataSource : dataSources.values()) {
            try (Connection connection = dataSource.getConnection()) {
                assertThat(connection.isValid(1)).isTrue();
            }
        }
    }
}
