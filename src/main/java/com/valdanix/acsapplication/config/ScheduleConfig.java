/*
 * Gives every scheduled task one shared scheduler with a pool of 20 threads, so a long-running job
 * does not hold up the others, and stops that pool when the context shuts down.
 */
package com.valdanix.acsapplication.config;

import javax.annotation.PreDestroy;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;

@Configuration
@EnableScheduling
public class ScheduleConfig implements SchedulingConfigurer {

    private final ThreadPoolTaskScheduler taskScheduler = new ThreadPoolTaskScheduler();

    @Override
    public void configureTasks(ScheduledTaskRegistrar scheduledTaskRegistrar) {
        taskScheduler.setPoolSize(20);
        // The scheduler is a plain field, not a bean, so no container callback starts it; it must
        // be initialized here before it is registered.
        taskScheduler.initialize();
        scheduledTaskRegistrar.setTaskScheduler(taskScheduler);
    }

    @PreDestroy
    public void shutdown() {
        // Without this call the non-bean pool's threads would keep running after the context
        // closes.
        taskScheduler.shutdown();
    }
}
