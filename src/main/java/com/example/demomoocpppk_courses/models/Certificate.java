/*
 * Maps one row of the certificate table: a generated key, a tahun value that also ends the nomor,
 * the owning username, the nomor string and a creation time.
 */
package com.example.demomoocpppk_courses.models;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.CreationTimestamp;

@Entity
@Table(name = "certificate")
@Getter
@Setter
public class Certificate {
    /**
     * IDENTITY leaves id null until the insert runs.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    private Integer tahun;

    private String username;

    private String nomor;

    /**
     * Hibernate sets this value when the row is inserted.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;
}
