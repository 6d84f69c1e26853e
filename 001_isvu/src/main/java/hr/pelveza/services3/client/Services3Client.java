package hr.pelveza.services3.client;

import hr.fer.zpm.common.CustomException;

import isvu.util.service.AdUser;

/**
 * Pristup REST servisima
 *
 *
 */
public interface Services3Client {

    /**
     * Poziva servis za uslugu KREIRANJA KORISNIKA.
     *
     * @param adUser  Informacije o korisniku JAXB objektna.
     * @param adminUsername Identifikator korisnika koji kreira novog korisnika.
     * @param adminPassword Lozinka korisnika koji kreira novog korisnika.
     *
     * @throws CustomException Ukoliko dođe do bilo kakve greške pri pozivu servisa.
     */
    void addUser(AdUser adUser, String adminUsername, String adminPassword) throws CustomException;

    /**
     * Poziva servis za uslugu KREIRANJA KORISNIKA S LOZINKOM.
     *
     * @param adUser  Informacije o korisniku JAXB objektna.
     * @param adminUsername Identifikator korisnika koji kreira novog korisnika.
     * @param adminPassword Lozinka korisnika koji kreira novog korisnika.
     *
     * @throws CustomException Ukoliko dođe do bilo kakve greške pri pozivu servisa.
     */
    void addUserWithPassword(AdUser adUser, String adminUsername, String adminPassword) throws CustomException;

    /**
     *
     * Poziva servis za provjeru lozinke na LDAPU.
     *
     * @param username
     * @param password
     * @throws CustomException ukoliko dođe do bilo kakve greške pri pozivu servisa.
     */
    void validatePassword(String username, String password) throws CustomException;

    /**
     *
     * Poziva servis za postavljanje default lozinke na LDAPu.
     *
     * @param username
     * @throws CustomException ukoliko dođe do bilo kakve greške pri pozivu servisa.
     */
    void resetPassword(String username, String userModified, String passModified) throws CustomException;

    /**
     *
     * Poziva servis za promjenu lozinke na LDAPU.
     *
     * @param username
     * @param password
     *
     * @throws CustomException ukoliko dođe do bilo kakve greške pri pozivu servisa.
     */
    void resetPasswordTo(String username, String password, String userModified, String passModified) throws CustomException;

    /**
     *
     * Poziva servis za promjenu lozinke korisnika na LDAPu
     *
     * @param username
     * @param newPassword
     *
     * @throws CustomException ukoliko dođe do bilo kakve greške pri pozivu servisa.
     */
    void changePassword(String username, String oldPassword, String newPassword) throws CustomException;

}
