/*
 * Maps rows of table ocjena (sifOcjena, oznProlaz, kratOcjena, oznVrstaOcjena, nazOcjena,
 * opisnaOcjena, tezinaOcjena) for use as a RowWrapperML. It does not override setReferences, so
 * the inherited version runs from the constructor. Once references are set, nazOcjena is
 * registered as the default-language field.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.OcjenaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Multilingual row wrapper of table ocjena for the list of its names in every language. The
 * names in the default language are nazOcjena; the stand-in keeps no names in other languages
 * (no language table), so the wrapper has no per-language fields.
 */
public class OcjenaMLWrapper extends RowWrapperML {

	public SmallintField sifOcjena;
	public CharField oznProlaz;
	public CharField kratOcjena;
	public CharField oznVrstaOcjena;
	public CharField nazOcjena;
	public CharField opisnaOcjena;
	public DecimalField tezinaOcjena;

	public OcjenaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OcjenaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		// The array takes the nazOcjena reference as it stands after setReferences. A later
		// reassignment of the field would not change what was registered.
		setDefaultLanguageFields(new WrapperField[] {nazOcjena});
		setDefaultOrderBy();
	}

	/**
	 * The no-argument form passes a null constraint along with no child wrapper, toolkit or
	 * connection.
	 */
	public OcjenaMLWrapper() {
		this("ocjenaML", null, null, null, null);
	}
}
