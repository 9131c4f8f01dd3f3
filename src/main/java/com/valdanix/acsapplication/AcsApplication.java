package com.valdanix.acsapplication;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.messaging.Source;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Scans the protocol and acs packages too, so their beans load here; Feign clients are picked up
 * only from com.valdanix.dts.rpc.
 */
@SpringBootApplication(scanBasePackages = {"com.valdanix.acsapplication", "com.valdanix.protocol", "com.valdanix.acs"})
@EnableBinding(value = Source.class)
@EnableEurekaClient
@EnableScheduling
@EnableFeignClients(basePackages = {"com.valdanix.dts.rpc"})
public class AcsApplication {

    public static void main(String[] args) {
        SpringApplication.run(AcsApplication.class, args);
    }
}
