/*
 * Declares the yearly and daily certificate count lookups.
 */
package com.example.demomoocpppk_courses.services.jumlahcertificate;

public interface JumlahCertificateService {
    Integer findByTotalNumberPerTahun(Integer tahun);
    Integer findByTotalNumberPerHari(String tanggal);
}
