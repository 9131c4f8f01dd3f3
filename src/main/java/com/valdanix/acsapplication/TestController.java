/*
 * Exposes GET /acsTest/test, which runs the DayTimeJob job once on demand and returns an empty
 * response.
 */
package com.valdanix.acsapplication;

import com.valdanix.acs.http.pull.schedule.DayTimeJob;
import com.valdanix.protocol.pull.CrimialTypeServiceImpl;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/acsTest")
public class TestController {

    @Resource
    private CrimialTypeServiceImpl crimialTypeService;

    @Resource
    private DayTimeJob dayTimeJob;

    @GetMapping(value = "test")
    public void test(){
        // Runs on the request thread, so the call returns only after the job finishes, and any
        // exception reaches the caller as an error response.
        dayTimeJob.doJob();
    }
}
