/*
 * Fetches a payload from the crimial-type service on a schedule and publishes it unchanged on the
 * stream Source's output channel.
 */
package com.valdanix.acs.http.pull.schedule;

import com.valdanix.protocol.pull.CrimialTypeServiceImpl;

import javax.annotation.Resource;

import org.springframework.cloud.stream.messaging.Source;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class DayTimeJob {

    @Resource
    private CrimialTypeServiceImpl crimialTypeService;

    @Resource
    private Source source;

    /**
     * The cron comes from acs.day-time-cron; the test expects 0 0 8-18 * * *, which fires on the
     * hour from 8 through 18.
     */
    @Scheduled(cron = "${acs.day-time-cron}")
    public void doJob() {
        source.output().send(MessageBuilder.withPayload(crimialTypeService.pull()).build());
    }
}
