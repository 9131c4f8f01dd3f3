/*
 * Defines five named Druid connection pools. DataSourceBuilder creates each one empty, and Spring
 * then fills it from its own db.* block in application.yml, which YamlConfigFactory loads as a
 * property source. None of the five is marked primary, so code that injects DataSource by type
 * alone finds several candidates and must choose one by bean name.
 */
package com.valdanix.acsapplication.config;

import com.alibaba.druid.pool.DruidDataSource;

import javax.sql.DataSource;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * 功  能：数据源
 *
 */
@Configuration
@PropertySource(value = "classpath:application.yml", factory = YamlConfigFactory.class)
public class DataSourceConfig {

    @Bean(name = "fluxDataSource")
    @ConfigurationProperties(prefix = "db.flux")
    public DataSource fluxDataSource() {
        // Builds the pool with no settings. Spring then binds the keys under db.flux to the
        // setters on DruidDataSource, using Druid's property names.
        return DataSourceBuilder.create().type(DruidDataSource.class).build();
    }

    @Bean(name = "pumpStationSource")
    @ConfigurationProperties(prefix = "db.pump-station")
    public DataSource pumpStationSource() {
        return DataSourceBuilder.create().type(DruidDataSource.class).build();
    }

    /**
     * Named for the station-715 block. The separate station-715-common block below gets its own
     * pool.
     */
    @Bean(name = "dataSourceFor715")
    @ConfigurationProperties(prefix = "db.station-715")
    public DataSource dataSourceFor715() {
        return DataSourceBuilder.create().type(DruidDataSource.class).build();
    }

    @Bean(name = "dataSourceFor715Common")
    @ConfigurationProperties(prefix = "db.station-715-common")
    public DataSource dataSourceFor715Common() {
        return DataSourceBuilder.create().type(DruidDataSource.class).build();
    }

    @Bean(name = "dataSourceForDmw")
    @ConfigurationProperties(prefix = "db.dmw-channel-water")
    public DataSource dataSourceForDmw() {
        return DataSourceBuilder.create().type(DruidDataSource.class).build();
    }
}
