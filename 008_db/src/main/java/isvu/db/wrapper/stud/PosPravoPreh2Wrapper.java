/*
 * Maps a posPravoPreh2 row: JMBAG, sifVU, sifVrPosPravoPreh, akGodina and the date range datumOd
 * to datumDo. Two optional parents, studVU and posPravoPrehGlava, are built only when
 * continueExpand approves. Each is given this wrapper as its child and the same constraint.
 * Query-by-example, references and default order are set after both have been considered.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PosPravoPreh2Table;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table posPravoPreh2. Its parents studVU, posPravoPrehGlava are built only where
 * the expand constraint allows, so each may stay null.
 */
public class PosPravoPreh2Wrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifVrPosPravoPreh;
	public SmallintField akGodina;
	public DateField datumOd;
	public DateField datumDo;

	public StudVUWrapper studVU;
	public PosPravoPrehGlavaWrapper posPravoPrehGlava;

	public PosPravoPreh2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PosPravoPreh2Table());

		if (continueExpand("studVU", constraint)) {
			// studVU is checked first and posPravoPrehGlava second, but neither check depends on
			// the other.
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkPosPravoPreh2StudVU");
		}
		if (continueExpand("posPravoPrehGlava", constraint)) {
			posPravoPrehGlava = new PosPravoPrehGlavaWrapper("posPravoPrehGlava", this, toolkit, connection, constraint);
			addParentWrapper(posPravoPrehGlava, "fkPosPravoPreh2PosPravoPrehGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Hands a null constraint to continueExpand for both parents.
	 */
	public PosPravoPreh2Wrapper() {
		this("posPravoPreh2", null, null, null, null);
	}

	/**
	 * Lets the caller's constraint decide whether studVU and posPravoPrehGlava are built.
	 */
	public PosPravoPreh2Wrapper(RowWrapperExpandConstraint constraint) {
		this("posPravoPreh2", null, null, null, constraint);
	}
}
