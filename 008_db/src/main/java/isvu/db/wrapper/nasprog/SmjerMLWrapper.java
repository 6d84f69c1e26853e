/*
 * Extends SmjerWrapper with derived year fields and one name column for each language read from
 * the jezik table. The constructor registers four extra numeric fields, builds the language
 * columns once through setMLFields, and only then runs setReferences and setDefaultOrderBy, so the
 * language fields exist before references and ordering are set. Each language column is a
 * correlated subquery into nazSmjer, so its value comes from the database and not from a column of
 * the main table. fillUnboundWrapperFields derives the second year fields from the stored ones.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazSmjerWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class SmjerMLWrapper extends SmjerWrapper {

    public SmallintField akGodinaOd2;
    public SmallintField akGodinaDo2;
    public SmallintField zavECTSOdAkGodina2;
    public IntegerField sifStrucniNazivTrenutni;
    public CharField nazML_0;

    public SmjerMLWrapper(String tablePrefix, RowWrapper childWrapper, DatabaseToolkit dbToolkit, Connection dbConnection, RowWrapperExpandConstraint expandConstraint) {
        super(tablePrefix, childWrapper, dbToolkit, dbConnection, expandConstraint);

        setChildWrapper(childWrapper);

        akGodinaOd2 = new SmallintField(this, "akGodinaOd2", "", "", "###0", 1, false, true);
        addWrapperField(akGodinaOd2);

        akGodinaDo2 = new SmallintField(this, "akGodinaDo2", "", "", "###0", 1, false, true);
        addWrapperField(akGodinaDo2);

        zavECTSOdAkGodina2 = new SmallintField(this, "zavECTSOdAkGodina2", "", "", "###0", 1, false, true);
        addWrapperField(zavECTSOdAkGodina2);

        sifStrucniNazivTrenutni = new IntegerField(this, "sifStrucniNazivTrenutni", "", "", "###0", 1, false, true);
        addWrapperField(sifStrucniNazivTrenutni);

        // setReferences calls setMLFields again right after this, and the mlFieldsAreSet flag
        // turns that second call into a no-op.
        setMLFields();

        setReferences();
        setDefaultOrderBy();
    }


    /**
     * Each second year is the stored year plus one, for example akGodinaOd 100 gives akGodinaOd2
     * 101. A null year leaves its second field untouched.
     */
    public void fillUnboundWrapperFields()  throws SQLException {

        if(! akGodinaOd.isNull()) {
            akGodinaOd2.setValue(akGodinaOd.getIntValue() + 1);
        }
        if(! akGodinaDo.isNull()) {
            akGodinaDo2.setValue(akGodinaDo.getIntValue() + 1);
        }
    }

    public void setReferences() {
	    setMLFields();
        super.setReferences();
    }

	private void setMLFields() {
	    // The constructor and setReferences both call this method, so this guard is what makes
	    // sure the language fields are added only once per instance.
	    if( mlFieldsAreSet ) return;

	    prefixList.add("nazML");
	
	    setDefaultLanguageFields(new WrapperField[] {nazSmjer});

	    setLanguageWrapper(new NazSmjerWrapper(getLanguageWrapperExpandConstraint()));
	
	    DbCursor languagesCursor = new DbCursor();
	    WrapperField oznJezik = new CharField(), nazJezik = new CharField();
	    int languageRow = 0;
	
	    try {
	        // When only default-language fields are wanted, just the rows with defJezik = 'D' are
	        // read. Otherwise all languages are read, ordered by defJezik and then rbr, and only
	        // the first two selected columns are mapped.
	        if(isOnlyDefaultLanguageFields()) {
	            languagesCursor.openAndRelease(
	                "SELECT oznJezik, nazJezik  FROM jezik  WHERE defJezik = 'D'",
	                new WrapperField[] { oznJezik, nazJezik });
	        } else {
	            languagesCursor.openAndRelease(
	                "SELECT oznJezik, nazJezik, rbr, defJezik  FROM jezik  ORDER BY defJezik, rbr",
	                new WrapperField[] { oznJezik, nazJezik });
	        }
	
	        while (languagesCursor.fetchNext()) {
	            keysML.add(oznJezik.getString());
	
	            // The column name is the first prefixList entry, an underscore and the row index.
	            // The flag before the last argument is false only for row 0, the first language
	            // fetched.
	            CharField cf = new CharField(this, prefixList.get(0) + "_" + languageRow, "", "", 240, 0, languageRow != 0, true);
	            // The subquery matches the outer row on sifVU and sifSmjer and takes the name for
	            // this language code with oznPadez 'no'.
	            cf.setSqlExpressionSubquery("(SELECT nazSmjer FROM nazSmjer WHERE nazSmjer.sifVU = --table--.sifVU AND nazSmjer.sifSmjer = --table--.sifSmjer AND nazSmjer.oznJezik = '" + oznJezik.getFormatted() + "' AND nazSmjer.oznPadez = 'no') ");
	            addWrapperField(cf);
	            // keysML and wfieldsML grow together, so index i in both lists refers to the same
	            // language.
	            wfieldsML.add(cf);
	            cf.setLongName(nazJezik.getString());
	
	            languageRow++;
	        }
	    } catch (SQLException e) {
	        // The error is only printed. Columns added before it remain, and numberOfLanguages
	        // counts only those.
	        e.printStackTrace();
	    }

	    numberOfLanguages = languageRow;
	
	    // The flag is set even after an error, so later calls do not run the query again.
	    mlFieldsAreSet = true;
	}

    public SmjerMLWrapper(String tablePrefix) {
        this(tablePrefix, null, null, null, null);

        // The shorter constructors call setPadez(true) after full construction, but the
        // five-argument constructor does not.
        setPadez(true);
    }

    public SmjerMLWrapper(RowWrapperExpandConstraint expandConstraint) {
        this("smjer", null, null, null, expandConstraint);

        setPadez(true);
    }

    public SmjerMLWrapper() {
        this("smjer", null, null, null, null);

        setPadez(true);
    }

    public SmjerMLWrapper(DatabaseToolkit dbToolkit, Connection dbConnection) {
        this("smjer", null, dbToolkit, dbConnection, null);

        setPadez(true);
    }

    public SmjerMLWrapper(DatabaseToolkit dbToolkit, Connection dbConnection, RowWrapperExpandConstraint expandConstraint) {
        this("smjer", null, dbToolkit, dbConnection, expandConstraint);

        setPadez(true);
    }

}
