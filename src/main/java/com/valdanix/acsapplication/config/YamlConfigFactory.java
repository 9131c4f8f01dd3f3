/*
 * Spring property source factory that loads YAML files, because the standard @PropertySource
 * factory only reads properties files.
 */
package com.valdanix.acsapplication.config;

import java.io.IOException;

import org.springframework.boot.env.YamlPropertySourceLoader;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.support.EncodedResource;
import org.springframework.core.io.support.PropertySourceFactory;

public class YamlConfigFactory implements PropertySourceFactory {

    @Override
    public PropertySource<?> createPropertySource(String name, EncodedResource resource) throws IOException {
        // When the annotation gives no name, the file name becomes the property source name.
        String sourceName = name != null ? name : resource.getResource().getFilename();
        // The loader returns one source per YAML document, so only the first document's properties
        // are kept.
        return new YamlPropertySourceLoader().load(sourceName, resource.getResource()).get(0);
    }
}
