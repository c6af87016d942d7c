/*
 * Passes each count lookup unchanged to the repository's native queries. Callers receive the raw
 * COUNT(*) result. The controller uses the yearly count for numbering and the daily count for its
 * cap.
 */
package com.example.demomoocpppk_courses.services.jumlahcertificate;

import com.example.demomoocpppk_courses.repositories.JumlahCertificateRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JumlahCertificateServiceImpl implements JumlahCertificateService {
    @Autowired
    private JumlahCertificateRepository jumlahCertificateRepository;

    @Override
    public Integer findByTotalNumberPerTahun(Integer tahun) {
        return this.jumlahCertificateRepository.findByTotalNumberPerTahun(tahun);
    }

    @Override
    public Integer findByTotalNumberPerHari(String tanggal) {
        return this.jumlahCertificateRepository.findByTotalNumberPerHari(tanggal);
    }
}
