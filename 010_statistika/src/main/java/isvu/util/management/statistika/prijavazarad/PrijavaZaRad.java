/*
 * Holds one work login: optional first and last name, login, IP address and session identifiers.
 * The fields are set only in the private constructor and have no setters. Instances come from the
 * getInstance factories, and the shorter factory leaves both names null. equals and hashCode use
 * only ip, sessionID and sessionHashCode, which lets EvidencijaPrijavaZaRad look up and remove a
 * login using a new instance.
 */
package isvu.util.management.statistika.prijavazarad;

import java.io.Serializable;

/**
 * Klasa koja predstavlja prijavu korisnika za rad
 */
public class PrijavaZaRad implements Serializable {

    private static final long serialVersionUID = -3858451002752496955L;

    private String ime = null;
    private String prezime = null;
    private String login;
    private String ip;
    private String sessionID;
    private String sessionHashCode;

    private PrijavaZaRad(String ime, String prezime, String login, String ip, String sessionID, String sessionHashCode) {
        this.ime = ime;
        this.prezime = prezime;
        this.login = login;
        this.ip = ip;
        this.sessionID = sessionID;
        this.sessionHashCode = sessionHashCode;
    }

    public static PrijavaZaRad getInstance(String ime, String prezime, String oznOsoba, String ip,
                                           String sessionID, String sessionHashCode) {
        return new PrijavaZaRad(ime, prezime, oznOsoba, ip, sessionID, sessionHashCode);
    }

    public static PrijavaZaRad getInstance(String oznOsoba, String ip, String sessionID, String sessionHashCode) {
        return new PrijavaZaRad(null, null, oznOsoba, ip, sessionID, sessionHashCode);
    }

    public String getIme() {
        return ime;
    }

    public String getIp() {
        return ip;
    }

    public String getLogin() {
        return login;
    }

    public String getPrezime() {
        return prezime;
    }

    public String getSessionHashCode() {
        return sessionHashCode;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PrijavaZaRad[");
        if (ime != null) {
            sb.append(ime);
            sb.append(" ");
        }
        if (prezime != null) {
            sb.append(prezime);
            sb.append(" ");
        }
        // Parentheses around login appear only when both names are set. For example, ime "A",
        // prezime "B" and login "ab" give "A B  (ab )". If either name is null, only the names
        // that are present and the login follow.
        if (ime != null && prezime != null) {
            sb.append(" (");
        }

        sb.append(login);

        if (ime != null && prezime != null) {
            sb.append(" )");
        }

        sb.append(", ip=");
        sb.append(ip);
        sb.append(",");
        sb.append("sessionID=");
        sb.append(sessionID);
        sb.append(",");
        sb.append("sessionHashCode=");
        sb.append(sessionHashCode);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof PrijavaZaRad)) {
            return false;
        }

        PrijavaZaRad s = (PrijavaZaRad) obj;

        // Each field is compared null-safely: two nulls match, but a null and a non-null do not.
        // Names and login are ignored, so two logins that differ only in login are equal.
        if (ip == null ? s.ip != null : !ip.equals(s.ip)) {
            return false;
        }
        if (sessionID == null ? s.sessionID != null : !sessionID.equals(s.sessionID)) {
            return false;
        }
        if (sessionHashCode == null ? s.sessionHashCode != null : !sessionHashCode.equals(s.sessionHashCode)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int res = 17;

        // Combines the same three fields as equals using the 17/37 scheme, with a null field
        // contributing 0, so equal objects get equal hashes. If all three fields are null, the
        // steps give 629, then 23273, then 861101.
        res = 37 * res + (ip == null ? 0 : ip.hashCode());
        res = 37 * res + (sessionID == null ? 0 : sessionID.hashCode());
        res = 37 * res + (sessionHashCode == null ? 0 : sessionHashCode.hashCode());

        return res;
    }

}
