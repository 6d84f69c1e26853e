package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.JezikKatTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Multilingual row wrapper of table jezikKat for the list of its names in every language. The
 * names in the default language are nazJezikKat; the stand-in keeps no names in other languages
 * (no language table), so the wrapper has no per-language fields.
 */
public class JezikKatMLWrapper extends RowWrapperML {

	public CharField oznJezikKat;
	public CharField nazJezikKat;
	public SmallintField rbrPrikaz;

	public JezikKatMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new JezikKatTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultLanguageFields(new WrapperField[] {nazJezikKat});
		setDefaultOrderBy();
	}

	public JezikKatMLWrapper() {
		this("jezikKatML", null, null, null, null);
	}
}
