/*
 * Binds vrDodPodPrelazVU rows and adds, for each language in table jezik, a computed text field
 * that reads dodTekstPrelazVU from nazVrDodPodPrelazVU. The constructor attaches the orgJed parent
 * if allowed; its call to setReferences then builds the language fields, the inherited references
 * and the default-language field, in that order. setMLFields queries only once per instance and
 * keeps keysML, wfieldsML and numberOfLanguages in step.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.stud.VrDodPodPrelazVUML2Table;
import isvu.db.wrapper.basic.NazVrDodPodPrelazVUWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table vrDodPodPrelazVU. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class VrDodPodPrelazVUML2Wrapper extends RowWrapperML {

	public IntegerField sifVU;
	public IntegerField sifVrDodPodPrelazVU;
	public CharField dodTekstPrelazVUML;

	public OrgJedWrapper orgJed;

	public VrDodPodPrelazVUML2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrDodPodPrelazVUML2Table());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVrDodPodPrelazVUML2OrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VrDodPodPrelazVUML2Wrapper(RowWrapperExpandConstraint constraint) {
		this("vrDodPodPrelazVU", null, null, null, constraint);
	}

	public VrDodPodPrelazVUML2Wrapper() {
		this("vrDodPodPrelazVU", null, null, null, null);
	}

	/**
	 * The language fields must exist before the references are set.
	 */
	public void setReferences() {
		setMLFields();
		super.setReferences();
		setDefaultLanguageFields(new WrapperField[] {dodTekstPrelazVUML});
	}

	private void setMLFields() {
		// Repeat calls return here, so the prefix and the language fields are added only once.
		if (mlFieldsAreSet)
			return;
		prefixList.add("dodTekstML");
		setLanguageWrapper(new NazVrDodPodPrelazVUWrapper(getLanguageWrapperExpandConstraint()));
		DbCursor c = new DbCursor();
		WrapperField oznJezik = new CharField();
		WrapperField nazJezik = new CharField();
		int i = 0;
		try {
			// Reads either only the rows with defJezik = 'D' or all languages ordered by defJezik
			// then rbr; the row order fixes the index each language gets. Only the first two
			// columns are bound.
			if (isOnlyDefaultLanguageFields()) {
				c.openAndRelease("SELECT oznJezik, nazJezik FROM jezik WHERE defJezik = 'D'",
						new WrapperField[] {oznJezik, nazJezik});
			} else {
				c.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik FROM jezik ORDER BY defJezik, rbr",
						new WrapperField[] {oznJezik, nazJezik});
			}
			while (c.fetchNext()) {
				keysML.add(oznJezik.getString());
				// Names are the first prefix plus the row index: with three languages the fields
				// are dodTekstML_0, dodTekstML_1 and dodTekstML_2, and the flag i != 0 is false
				// only for the first.
				CharField cf = new CharField(this, (String) prefixList.get(0) + "_" + i, "", "", 255, 0, i != 0, true);
				// The subquery picks this language's text, linked to the outer row by sifVU and
				// sifVrDodPodPrelazVU through the --table-- marker.
				cf.setSqlExpressionSubquery("(SELECT dodTekstPrelazVU FROM nazVrDodPodPrelazVU WHERE nazVrDodPodPrelazVU.sifVU = --table--.sifVU AND nazVrDodPodPrelazVU.sifVrDodPodPrelazVU = --table--.sifVrDodPodPrelazVU"
						+ " AND nazVrDodPodPrelazVU.oznJezik = '" + oznJezik.getFormatted() + "')");
				addWrapperField(cf);
				wfieldsML.add(cf);
				cf.setLongName(nazJezik.getString());
				i++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Counts the rows fetched; if the query throws, count and fields stop at the rows read so
		// far, and the flag is still set.
		numberOfLanguages = i;
		mlFieldsAreSet = true;
	}
}
