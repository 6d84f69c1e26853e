package hr.fer.zpm.db.provider.informix.enterprise;

import java.io.Serializable;

/**
 * Dodatne informacije, koje se koriste za metodu EnterpriseInformixDatabaseProvider.additionalAuth.
 * roleName je string koji sadrzi ime INFORMIX role-a koji se koristi poslije spajanja na INFORMIX bazu za
 * autentikaciju korisnika.
 * userAuditName je string koji sadrzi ime korisnika koji se zapisuje u, za to odredjenu, tablicu, prilikom operacija
 * unosa i promjene zapisa.
 */
public class EnterpriseAuthAdditionalInfo implements Serializable {
    /**
     * roleName is used in SET ROLE after connecting, and userAuditName is the name written when
     * rows are inserted or changed.
     */
    private String roleName;
    private String userAuditName;

    /**
     * Either value may be null; additionalAuth passes a null audit name when given only a role
     * string.
     */
    public EnterpriseAuthAdditionalInfo(String roleName, String userAuditName) {
        this.roleName = roleName;
        this.userAuditName = userAuditName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getUserAuditName() {
        return userAuditName;
    }
}
