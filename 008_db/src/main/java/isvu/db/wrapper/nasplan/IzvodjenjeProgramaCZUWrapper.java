/*
 * Maps one row of izvodjenjeProgramaCZU (akGodina, rbrIzvodjenja, sifSmjer, sifVU and the date
 * fields datumOd and datumDo). It can expand to izvodjenjeProgramaCZUGlava, which in turn may
 * expand smjer. The table is set first, then the parent, then the query-by-example manager, the
 * references and the default order.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.IzvodjenjeProgramaCZUTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvodjenjeProgramaCZU. Its parents izvodjenjeProgramaCZUGlava are built
 * only where the expand constraint allows, so each may stay null.
 */
public class IzvodjenjeProgramaCZUWrapper extends RowWrapper {

	public SmallintField akGodina;
	public SmallintField rbrIzvodjenja;
	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public DateField datumDo;
	public DateField datumOd;

	public IzvodjenjeProgramaCZUGlavaWrapper izvodjenjeProgramaCZUGlava;

	public IzvodjenjeProgramaCZUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvodjenjeProgramaCZUTable());

		// The nested Glava wrapper brings its own computed akGodina2 and may expand smjer under
		// this same constraint, so one constraint limits both levels.
		if (continueExpand("izvodjenjeProgramaCZUGlava", constraint)) {
			izvodjenjeProgramaCZUGlava = new IzvodjenjeProgramaCZUGlavaWrapper("izvodjenjeProgramaCZUGlava", this, toolkit, connection, constraint);
			addParentWrapper(izvodjenjeProgramaCZUGlava, "fkIzvodjenjeProgramaCZUIzvodjenjeProgramaCZUGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form: the name is izvodjenjeProgramaCZU, there is no child, and the toolkit and
	 * connection are null.
	 */
	public IzvodjenjeProgramaCZUWrapper(RowWrapperExpandConstraint constraint) {
		this("izvodjenjeProgramaCZU", null, null, null, constraint);
	}
}
