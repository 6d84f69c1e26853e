package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.util.DatabaseToolkit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Description: Usefull methods for dealing with SQL.
 * 	Adaptor-independent.
 *
 */
public class SQLUtilities {

    /*
     * logger for unhandled exceptions
     */
    private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");



    /*
     * getUniqueName will add up to UNIQUE_NUMBER_LENGTH digits
     * and a delimiter '_' char to names for uniqueness.
     */
    private static int UNIQUE_NUMBER_LENGTH = 3;


    /**
     * Private constructor, so no instances can be created;
     * such use would lead to unnecessary object creation.
     */
    private SQLUtilities() {
    }


    /**
     * Reads column with index i from the current row of the ResultSet using type,
     * which is an int from java.sql.Types structure.
     * Type mapping is special (adaptor-dependent) version of JDBC standard mapping.
     * Throws SQLException.
     */
    public final static Object sqlToJavaObject(ResultSet rs, int i, int colType,
            DatabaseToolkit toolkit, Connection connection)
                throws SQLException {

        // Stream columns are fully read and converted further below, so the caller receives a
        // String or byte[], never a stream.
        Object value = null;
        try {
            switch (colType) {
            case Types.LONGVARBINARY:
                value = rs.getBinaryStream(i);
                break;
            case Types.LONGVARCHAR:
                value = rs.getAsciiStream(i);
                break;
            case Types.CHAR:
                value = rs.getString(i);
                break;
            case Types.DOUBLE:
                value = new Double(rs.getDouble(i));
                break;
           case Types.TIME:
                value = rs.getTime(i);
                if (value != null) {
                    // TIME values are widened to Timestamp, keeping the same millisecond value.
                    value = new Timestamp( ((Time)value).getTime() +0L);
                    }
                break;
            case Types.TIMESTAMP:
                value = rs.getTimestamp(i);
                break;
            default:
                value = rs.getObject(i);
                break;
            }
        }
        catch (SQLException e) {
            throw e;
        }
        // wasNull refers to the last getter called above and overrides any placeholder value, such
        // as 0.0 for DOUBLE, with null.
        if (rs.wasNull())
            value = null;

        else if (colType == Types.LONGVARBINARY || colType == Types.LONGVARCHAR) {
            // read all bytes from stream and close
            // stream (== immediatly release resources allocated to stream)
            int availableLength = 0;
            byte[] buffer = null;
            try {
                // The stream is read in chunks until its end, so the result holds every byte
                // of the value.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                while ((availableLength = ((InputStream) value).read(chunk)) != -1) {
                    bytes.write(chunk, 0, availableLength);
                }
                buffer = bytes.toByteArray();
                ((InputStream) value).close();    // release stream
            }
            catch (IOException e) {
                throw toolkit.getDatabaseProvider().getBlobReadingException();
            }

            // convert to string if character field
            if (colType == Types.LONGVARCHAR) {
                try {
                    String encoding =
                        toolkit.getDatabaseProvider().getDatabaseEncoding(connection);
                    // The bytes are decoded with the database's encoding, not the JVM default.
                    value = new String(buffer, encoding);
                }
                catch (UnsupportedEncodingException e) {
                    throw toolkit.getDatabaseProvider().getUserDefinedException("Unsupported encoding exception (in Java)");
                }
            }
            else {
                value = buffer;
            }
        }
        return value;
    }



    // Returns a name that is not yet in aliasNames and adds it there.
    // If needed, it appends an '_' and a number from 1 to
    // 10^UNIQUE_NUMBER_LENGTH - 1 (1 to 999 for UNIQUE_NUMBER_LENGTH == 3)
    // to the name, truncating the name so that the result fits into
    // the identifier length of the database.
    //
    // The argument 'caseSensistive' specifies whether aliases like
    // 'alias' and 'ALIAS' are treated as different aliases or not.
    public static String getUniqueName(String name,
            Set aliasNames,
            boolean caseSensistive,
            DatabaseToolkit toolkit,
            Connection conn) {

        // If the provider fails to report the identifier length, the limit falls back to 8
        // characters.
        int totalLength = 8;
        try {
            totalLength = toolkit.getDatabaseProvider().getIdLength(conn);
        }
        catch (SQLException e) {
             unhLogger.error(e);
        }

        String uniqueName;
        int first = 0;
        int last = (int) Math.pow(10, UNIQUE_NUMBER_LENGTH) - 1;

        for(int i = first; i <= last; i++) {
            String append;
            if (i == first) {
                append = ""; // on first try use the name without a number
            } else {
                append = "_" + i;
            }
            if (name.length() + append.length() <= totalLength) {
                uniqueName = name + append;
            } else {
                // The name is cut to leave room for "_" plus UNIQUE_NUMBER_LENGTH digits. With a
                // limit of 8 and length 3, "customers" becomes "cust" + "_12".
                uniqueName = name.substring(0, totalLength - UNIQUE_NUMBER_LENGTH - 1) + append;
            }
            String operatingName = new String(uniqueName);
            if(caseSensistive) {
                operatingName = uniqueName;
            }
            else {
                operatingName = uniqueName.toLowerCase();
            }
            // When case-insensitive, the set stores lower-cased names, but the caller gets the
            // name in its original case.
            if(!aliasNames.contains(operatingName)) {
                aliasNames.add(operatingName);
                return uniqueName;
            }
        }
        // Reached only after all 1000 candidates (the bare name, then _1 to _999) are taken.
        throw new Error("Nisam uspio pronaci uniqueName za ime: " + name);
    }

    
    /**
    * Replaces "escaped" newlines in string. "Escaped" newline are characters
    * "\\" and "n" placed subsequently.
    */
    public static final String replaceFakedNewlines(String text) {
        if (text == null) return null;
        StringBuffer out = new StringBuffer(text.length());
        int start = 0;
        int end = 0;
        while (start < text.length() && (end = text.indexOf("\\n", start)) != -1) {
            
            // end can be 0 only when start is 0, so no earlier text is lost here.
            if(end == 0) { // found at the very beginning
                out = out.append("\n");
            }
            else if(end > 0 && text.charAt(end-1) == '\\') {
                out = out.append(text.substring(start, end-1) + "\\n");
            }
            else if(end > 0 && text.charAt(end-1) != '\\') {    
                out = out.append(text.substring(start, end) + "\n");
            }
            // Skips the two matched characters, so each sequence is handled once.
            start = end + 2;
        }

        out.append(text.substring(start, text.length()));
        return out.toString();
    }
}
