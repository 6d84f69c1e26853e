package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.CumLaudeTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Multilingual row wrapper of table cumLaude for the list of its names in every language. The
 * names in the default language are nazCumLaude; the stand-in keeps no names in other languages
 * (no language table), so the wrapper has no per-language fields.
 */
public class CumLaudeML2Wrapper extends RowWrapperML {

	public SmallintField oznCumLaude;
	public CharField latNazCumLaude;
	public CharField nazCumLaude;

	public CumLaudeML2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CumLaudeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultLanguageFields(new WrapperField[] {nazCumLaude});
		setDefaultOrderBy();
	}

	public CumLaudeML2Wrapper() {
		this("cumLaudeML2", null, null, null, null);
	}
}
