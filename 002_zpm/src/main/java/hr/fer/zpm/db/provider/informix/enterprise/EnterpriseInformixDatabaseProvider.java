/*
 * Adds an authentication step that runs on an already open Informix connection. It sets dirty-read
 * isolation, switches to a role, and then executes a stored procedure that receives the audit user
 * name. Both public entry points share setIsolationAndRole and close, and the role must be set
 * before the procedure runs. The role name is checked by checkRoleName before it is concatenated
 * into SET ROLE.
 */
package hr.fer.zpm.db.provider.informix.enterprise;

import hr.fer.zpm.db.provider.informix.ExtendedInformixDatabaseProvider;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class EnterpriseInformixDatabaseProvider extends ExtendedInformixDatabaseProvider {

    private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

    /**
     * addInfo may be a plain String, used as the role name with a null audit name, or an
     * EnterpriseAuthAdditionalInfo. Other types throw ClassCastException, and null fails in
     * setIsolationAndRole.
     */
    public void additionalAuth(Connection conn, int level, Object addInfo) throws SQLException {
        DbPreparedStatement dbs = null;
        try {
            EnterpriseAuthAdditionalInfo enterpriseAddInfo;
            if (addInfo instanceof String) {
                enterpriseAddInfo = new EnterpriseAuthAdditionalInfo((String)addInfo, null);
            } else {
                enterpriseAddInfo = (EnterpriseAuthAdditionalInfo)addInfo;
            }
            setIsolationAndRole(conn, enterpriseAddInfo);
            dbs = new DbPreparedStatement(getDatabaseToolkit(), conn);
            dbs.prepareStatement("EXECUTE PROCEDURE _additionalAuth(?)");
            dbs.setValueFromWrapperField(1, CharField.createCharField(enterpriseAddInfo.getUserAuditName()));
            dbs.executeUpdate();
        } finally {
            close(dbs);
        }
    }

    /**
     * Close failures are only logged, so they never replace an exception already thrown from the
     * calling try block.
     */
    private void close(DbStatement dbs) throws SQLException {
        if (dbs != null) {
            try {
                dbs.close();
            } catch (SQLException e) {
                unhLogger.warn(e);
            }
        }
    }

    private void setIsolationAndRole(Connection conn, EnterpriseAuthAdditionalInfo enterpriseAddInfo) throws SQLException {
        DbStatement dbs = null;
        try {
            dbs = new DbStatement(getDatabaseToolkit(), conn);
            dbs.executeUpdate("SET ISOLATION TO DIRTY READ");
            dbs.executeUpdate("SET ROLE "+ checkRoleName(enterpriseAddInfo.getRoleName()));
        } finally {
            close(dbs);
        }
    }

    /**
     * Accepts a non-empty name that starts with a letter or underscore and continues with letters,
     * digits, underscores or dollar signs. For example, "app_role1" passes, while "1role", "a;b"
     * and "" throw SQLException. Null is returned unchanged.
     */
    private static String checkRoleName(String roleName) throws SQLException {
        if (roleName == null) {
            return roleName;
        }
        boolean valid = roleName.length() > 0
                && (Character.isLetter(roleName.charAt(0)) || roleName.charAt(0) == '_');
        for (int i = 0; valid && i < roleName.length(); i++) {
            char c = roleName.charAt(i);
            valid = Character.isLetterOrDigit(c) || c == '_' || c == '$';
        }
        if (!valid) {
            throw new SQLException("Invalid role name: " + roleName);
        }
        return roleName;
    }

    /**
     * Unlike additionalAuth, addInfo must be an EnterpriseAuthAdditionalInfo. A String throws
     * ClassCastException before any statement runs.
     */
    public void additionalAuthAndClientTransactionNextToBegin(Connection conn, int level, String txDescription, Object addInfo) throws SQLException {
        DbPreparedStatement dbs = null;
        EnterpriseAuthAdditionalInfo enterpriseAddInfo = (EnterpriseAuthAdditionalInfo)addInfo;
        try {
            setIsolationAndRole(conn, enterpriseAddInfo);
            dbs = new DbPreparedStatement(getDatabaseToolkit(), conn);
            dbs.prepareStatement("EXECUTE PROCEDURE _additionalAuthAndClientTransactionNextToBegin(?,?)");
            dbs.setValueFromWrapperField(1, CharField.createCharField(enterpriseAddInfo.getUserAuditName()));
            dbs.setValueFromWrapperField(2, CharField.createCharField(txDescription));
            dbs.executeUpdate();
        } finally {
            close(dbs);
        }
    }
}
