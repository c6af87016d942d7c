/*
 * Maps only the id column of the same certificate table that Certificate maps.
 */
package com.example.demomoocpppk_courses.models;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Backs JumlahCertificateRepository, whose native queries count rows of the certificate table.
 */
@Entity
@Table(name = "certificate")
public class JumlahCertificate {
    @Id
    private Integer id;
}
