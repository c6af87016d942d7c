/*
 * Supplies the one filter chain that every request passes before it reaches a handler, and enables
 * method security so that annotations on beans are checked after this chain admits the request.
 */
package com.example.demomoocpppk_courses.configs;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.web.SecurityFilterChain;

/**
 * Every request signed in over HTTP Basic, with @PreAuthorize in force; CSRF off for this JSON API.
 */
@Configuration
@EnableMethodSecurity
public class SecurityConfig {
    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        // There are no permitted paths, so an unsigned request gets 401 from the HTTP Basic entry
        // point and no row is written.
        return http.csrf(csrf -> csrf.disable())
                .authorizeHttpRequests(auth -> auth.anyRequest().authenticated())
                .httpBasic(Customizer.withDefaults())
                .build();
    }
}
