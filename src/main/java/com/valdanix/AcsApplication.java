package com.valdanix;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.messaging.Source;

/**
 * Scanning all of com.valdanix picks up components outside this class's own package tree; narrowing
 * it would drop beans defined there.
 */
@SpringBootApplication(scanBasePackages = {"com.valdanix"})
@EnableBinding(Source.class)
@EnableEurekaClient
public class AcsApplication {
    public static void main(String[] args) {
        SpringApplication.run(AcsApplication.class,args);
    }

}
