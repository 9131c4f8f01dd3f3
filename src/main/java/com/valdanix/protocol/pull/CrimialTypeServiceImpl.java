/*
 * Fetches the crimial-type list as a raw response body from a configured URL.
 */
package com.valdanix.protocol.pull;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class CrimialTypeServiceImpl {

    @Value("${acs.crimial-type-url}")
    private String crimialTypeUrl;

    private final RestTemplate restTemplate = new RestTemplate();

    public String pull() {
        // The body comes back as an uncoerced String. The default handler throws
        // RestClientException on a 4xx or 5xx response.
        return restTemplate.getForObject(crimialTypeUrl, String.class);
    }
}
