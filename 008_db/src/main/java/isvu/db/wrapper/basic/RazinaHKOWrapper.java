/*
 * Maps rows of the HKO level table onto typed fields with multilingual support and no parent
 * wrappers. The constructor sets toolkit, connection and child, then the table, QBE manager,
 * references and default order, and after those it declares nazRazinaHKO as the default-language
 * field and gives it a long name. The two overrides switch the read view between the y- and
 * v-prefixed HKO level views.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.RazinaHKOTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

public class RazinaHKOWrapper extends RowWrapperML {


	public SmallintField sifRazinaHKO;
	public CharField oznRazinaHKO;
	public SmallintField sifRazinaEQF;
	
	// ML polje
	public CharField nazRazinaHKO;
	
	// ----------------------------  metode i konstruktori ------------------------------------

	

	public RazinaHKOWrapper(String name, RowWrapper childWrapper,
			DatabaseToolkit tools, Connection con,
			RowWrapperExpandConstraint expandConstraint) {
		super(name);
		// -------------------  postavljanje DatabaseToolkita, konekcije i child-wrappera ---------------------
		setDatabaseToolkitAndConnection(tools, con);
		setChildWrapper(childWrapper);
		
		// ------------------  postavljanje tablice -------------------------
		setTable(new RazinaHKOTable());
		
		// No parents are expanded here, so the expand constraint is only passed through the
		// delegating constructors.
		setQBEManager(new QBEManager(this));
		
		setReferences();		

		// defaultni poredak
		setDefaultOrderBy();
		
		// Definiranje ML setova polja
		defaultLanguageFields = new WrapperField[] {
			nazRazinaHKO
		};
		
		nazRazinaHKO.setLongName( "Naziv razine HKO" );
	}

	
	public RazinaHKOWrapper(String name) {
		this(name, null, null, null, null);
	}

	
	public RazinaHKOWrapper(RowWrapperExpandConstraint ec) {
		this("razinaHKO", null, null, null, ec);
	}

	
	public RazinaHKOWrapper() {
		this("razinaHKO", null, null, null, null);
	}

	
	public RazinaHKOWrapper(DatabaseToolkit tools, Connection con) {
		this("razinaHKO", null, tools, con, null);
	}

	
	public RazinaHKOWrapper(DatabaseToolkit tools, Connection con,
			RowWrapperExpandConstraint ec) {
		this("razinaHKO", null, tools, con, ec);
	}
	
	
	
	
	// ---------------------------- Implementacija metoda iz ML interfacea --------------------------

	@Override
	public void useOuterLangJoin() {
		// Reads go through yRazinaHKO, while the table's columns are left unchanged.
		getTable().setSelectName("yRazinaHKO");
	}

	
	@Override
	public void useNaturalLangJoin() {
		// Reads go back through vRazinaHKO.
		getTable().setSelectName("vRazinaHKO");
	}



}
