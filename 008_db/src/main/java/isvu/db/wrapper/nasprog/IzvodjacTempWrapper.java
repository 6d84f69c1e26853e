/*
 * Maps one izvodjacTemp row through public column fields. Where continueExpand allows, it links
 * three parents through named foreign keys: allOsobaUstPub, vrNastVU and predAkGod. Each parent is
 * checked on its own, so any subset of them can be present. The constructor finishes with the
 * query manager, references and default ordering, after all parents are attached.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.IzvodjacTempTable;
import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;
import isvu.db.wrapper.basic.VrNastVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izvodjacTemp. Its parents allOsobaUstPub, vrNastVU and predAkGod are built
 * only where the expand constraint allows, so each may stay null.
 */
public class IzvodjacTempWrapper extends RowWrapper {

	/**
	 * Public column fields, which this class never assigns itself.
	 */
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public CharField oznVrNast;
	public CharField oznOsoba;
	public IntegerField sifVU;
	public CharField predajeSe;
	public SmallintField akGodinaIzvKom;
	public IntegerField pkey;
	public SmallintField rbrNositelj;
	public SmallintField brojGrupaIzvodjac;
	public DecimalField prosjObavNastIzvodjac;
	public DecimalField ukObavNastIzvodjac;

	public AllOsobaUstPubWrapper allOsobaUstPub;
	public VrNastVUWrapper vrNastVU;
	public PredAkGodWrapper predAkGod;

	public IzvodjacTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvodjacTempTable());

		// Every parent gets this wrapper as its child and the caller's toolkit, connection and
		// constraint, so the constraint shapes the whole tree under izvodjacTemp.
		if (continueExpand("allOsobaUstPub", constraint)) {
			allOsobaUstPub = new AllOsobaUstPubWrapper("allOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(allOsobaUstPub, "fkIzvodjacTempAllOsobaUstPub");
		}
		if (continueExpand("vrNastVU", constraint)) {
			vrNastVU = new VrNastVUWrapper("vrNastVU", this, toolkit, connection, constraint);
			addParentWrapper(vrNastVU, "fkIzvodjacTempVrNastVU");
		}
		if (continueExpand("predAkGod", constraint)) {
			predAkGod = new PredAkGodWrapper("predAkGod", this, toolkit, connection, constraint);
			addParentWrapper(predAkGod, "fkIzvodjacTempPredAkGod");
		}

		// References are set only after all three parent checks, so they cover whichever parents
		// were built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form named izvodjacTemp. There is no no-argument constructor.
	 */
	public IzvodjacTempWrapper(RowWrapperExpandConstraint constraint) {
		this("izvodjacTemp", null, null, null, constraint);
	}
}
