/*
 * Exposes certificate requests and certificate counts over HTTP and builds certificate numbers. A
 * certificate request counts today's certificates through the count service, then either passes
 * the user's name, a new number and the request body to the certificate service or declines once
 * 100 exist. Numbers come from generate_nomor, which counts the request year's certificates and
 * pads the next value to eight digits. The daily cap uses the creation date, while numbering uses
 * the year field.
 */
package com.example.demomoocpppk_courses.controllers;

import com.example.demomoocpppk_courses.models.Certificate;
import com.example.demomoocpppk_courses.payloads.responses.Response;
import com.example.demomoocpppk_courses.services.certificate.CertificateService;
import com.example.demomoocpppk_courses.services.jumlahcertificate.JumlahCertificateService;
import com.example.demomoocpppk_courses.utils.GeneralUtils;

import java.security.Principal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/OcARg")
public class CertificateController {
    @Autowired
    private CertificateService certificateService;

    @Autowired
    private JumlahCertificateService jumlahCertificateService;

    @Autowired
    private GeneralUtils generalUtils;

    @PostMapping("/U1F6hSa850")
    @PreAuthorize("hasRole('ROLE_PPPK')")
    public synchronized ResponseEntity<?> ajukan_certificate(@RequestBody Certificate request, final Principal principal) {
        String username = principal.getName();
        try {
            // The string from default_date is compared against DATE(created_at) in the repository
            // query.
            Integer jumlah = this.jumlahCertificateService.findByTotalNumberPerHari(this.generalUtils.default_date());

            Response response;

            // The check runs before add_certificate, so at most 100 are made a day.
            if (jumlah < 100) {
                // The number is the count for request.getTahun() plus one, so with 41 certificates
                // in that year the new one gets "00000042/PPPK/4012/246/LAN-LAN/" followed by the
                // year.
                response =  certificateService.add_certificate(username, generate_nomor(request.getTahun()), request);
                return ResponseEntity.status(response.getStatus()).body(response);
            }

            // Once the day's count has reached 100, nothing is added and a Response built from
            // 200, "100" and null is sent instead of an error status.
            response =  new Response(200, "100", null);
            return ResponseEntity.status(response.getStatus()).body(response);
        }catch(Exception e) {
            // Any exception from counting or adding becomes a 500 response whose body is the
            // exception message.
            return ResponseEntity.internalServerError().body(e.getMessage());
        }
    }

    @PostMapping("/ERSidIRTUp")
    public Integer get_total_per_tahun(@RequestBody Integer tahun){
        return this.jumlahCertificateService.findByTotalNumberPerTahun(tahun);
    }

    @GetMapping("/ATEMitomaC")
    public Integer get_total_per_hari(){
        return this.jumlahCertificateService.findByTotalNumberPerHari(this.generalUtils.default_date());
    }

    @PostMapping("/aNaRYLSTua")
    public String get_nomor(@RequestBody Integer tahun) {
        return generate_nomor(tahun);
    }

    /**
     * The next number is the year's count plus one, left-padded with zeros to eight digits; for
     * example, a count of 0 gives nomor 1, a length of 1, and "00000001".
     */
    public String generate_nomor(Integer tahun){
        Integer jumlah = this.jumlahCertificateService.findByTotalNumberPerTahun(tahun);
        Integer nomor = jumlah + 1;
        Integer panjangNomor = nomor.toString().length();

        if(panjangNomor == 1){
            return "0000000" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        }else if(panjangNomor == 2) {
            return "000000" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        }else if(panjangNomor == 3) {
            return "00000" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        }else if(panjangNomor == 4) {
            return "0000" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        }else if(panjangNomor == 5) {
            return "000" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        }else if(panjangNomor == 6) {
            return "00" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        }else if(panjangNomor == 7) {
            return "0" + nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        }else if(panjangNomor == 8) {
            return nomor + "/PPPK/4012/246/LAN-LAN/" + tahun;
        }

        // Reached only when nomor has nine or more digits, that is, 99,999,999 or more
        // certificates in the year; the number part is then eight zeros.
        return "00000000" + "/PPPK/4012/246/LAN-LAN/" + tahun;

    }
}
