/*
 * Counts rows in the certificate table with native SQL, one query per year column and one per
 * calendar day of creation. The queries never load JumlahCertificate entities; they return
 * COUNT(*) values only.
 */
package com.example.demomoocpppk_courses.repositories;

import com.example.demomoocpppk_courses.models.JumlahCertificate;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface JumlahCertificateRepository extends JpaRepository<JumlahCertificate, Integer> {
    @Query(
            value = "SELECT COUNT(*) FROM certificate WHERE certificate.tahun = :tahun",
            nativeQuery = true
    )
    Integer findByTotalNumberPerTahun(@Param("tahun") Integer tahun);

    /**
     * DATE() drops the time part, so every row created on that day matches the tanggal string.
     */
    @Query(
            value = "SELECT COUNT(*) FROM certificate WHERE DATE(certificate.created_at) = :tanggal",
            nativeQuery = true
    )
    Integer findByTotalNumberPerHari(
            @Param("tanggal") String tanggal);
}
