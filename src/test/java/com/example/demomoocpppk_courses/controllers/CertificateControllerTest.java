/*
 * Runs the certificate endpoints end to end on a random port, signed in with the configured Basic
 * credentials. It checks results directly in the certificate table through JdbcTemplate. Each test
 * starts from an empty table, seeds rows with raw inserts, then asserts the JSON envelope, the
 * nomor strings and the counts per tahun and per day.
 */
package com.example.demomoocpppk_courses.controllers;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CertificateControllerTest {
    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @Value("${spring.security.user.name}")
    private String username;

    @Value("${spring.security.user.password}")
    private String password;

    @BeforeEach
    void clear() {
        // Empties the table before each test so counts and sequence numbers start from zero;
        // leftover rows would shift every expected nomor.
        jdbc.update("DELETE FROM certificate");
    }

    /**
     * These inserts bypass the service and leave username and nomor null, so the rows count toward
     * the tahun and day totals but never match the username filter.
     */
    private void insert(int count, int tahun, LocalDateTime createdAt) {
        for (int i = 0; i < count; i++) {
            jdbc.update("INSERT INTO certificate (tahun, created_at) VALUES (?, ?)", tahun, createdAt);
        }
    }

    private TestRestTemplate signedIn() {
        return rest.withBasicAuth(username, password);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> ajukan() {
        // Posts a body with only tahun; the server fills username and nomor, and any non-200
        // response fails the calling test.
        ResponseEntity<Map> response = signedIn().postForEntity("/OcARg/U1F6hSa850", Map.of("tahun", 2026), Map.class);
        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
        return response.getBody();
    }

    private int count() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM certificate", Integer.class);
    }

    @Test
    void ajukanCertificateStoresNumberedCertificatesForTheUser() {
        // On an empty table, two calls give sequence 1 and then 2, each padded to eight digits
        // ahead of the fixed suffix and tahun 2026.
        assertThat(((Map<?, ?>) ajukan().get("data")).get("nomor")).isEqualTo("00000001/PPPK/4012/246/LAN-LAN/2026");
        assertThat(((Map<?, ?>) ajukan().get("data")).get("nomor")).isEqualTo("00000002/PPPK/4012/246/LAN-LAN/2026");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM certificate WHERE username = ? AND DATE(created_at) = ?",
                Integer.class, username, LocalDate.now())).isEqualTo(2);
    }

    @Test
    void ajukanCertificateGivesConcurrentRequestsDistinctNomor() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(10);
        // invokeAll blocks until all ten requests finish, so the distinct count of 10 shows that
        // no two concurrent requests received the same nomor.
        pool.invokeAll(Collections.<Callable<Map<String, Object>>>nCopies(10, this::ajukan));
        pool.shutdown();
        assertThat(jdbc.queryForObject("SELECT COUNT(DISTINCT nomor) FROM certificate", Integer.class)).isEqualTo(10);
    }

    @Test
    void ajukanCertificateStoresWhileUnderHundredMadeToday() {
        // With 99 rows made today, the 100th request is still stored; the 101st returns status
        // 200, message "100" and null data, and the count stays at 100.
        insert(99, 2025, LocalDateTime.now());
        assertThat(ajukan().get("data")).isNotNull();
        assertThat(count()).isEqualTo(100);

        assertThat(ajukan()).containsEntry("status", 200).containsEntry("message", "100").containsEntry("data", null);
        assertThat(count()).isEqualTo(100);
    }

    @Test
    void ajukanCertificateNeedsCredentials() {
        assertThat(rest.postForEntity("/OcARg/U1F6hSa850", Map.of("tahun", 2026), String.class).getStatusCode())
                .isEqualTo(HttpStatus.UNAUTHORIZED);
        assertThat(count()).isZero();
    }

    @Test
    void countsPerTahunAndPerHariAndNextNomor() {
        // Two 2026 rows and one 2025 row: the 2026 count is 2, today's count is 2 (one 2026 row
        // and one 2025 row), and the next 2026 nomor is 00000003.
        insert(1, 2026, LocalDateTime.now());
        insert(1, 2026, LocalDateTime.now().minusDays(2));
        insert(1, 2025, LocalDateTime.now());

        assertThat(signedIn().postForObject("/OcARg/ERSidIRTUp", 2026, Integer.class)).isEqualTo(2);
        assertThat(signedIn().postForObject("/OcARg/ERSidIRTUp", 2024, Integer.class)).isZero();
        assertThat(signedIn().getForObject("/OcARg/ATEMitomaC", Integer.class)).isEqualTo(2);
        assertThat(signedIn().postForObject("/OcARg/aNaRYLSTua", 2026, String.class))
                .isEqualTo("00000003/PPPK/4012/246/LAN-LAN/2026");
    }

    @Test
    void nomorIsPaddedToEightDigits() {
        // 41 rows for 2026 make the next sequence 42, which is zero-padded to 00000042.
        insert(41, 2026, LocalDateTime.now());
        assertThat(signedIn().postForObject("/OcARg/aNaRYLSTua", 2026, String.class))
                .isEqualTo("00000042/PPPK/4012/246/LAN-LAN/2026");
    }
}
