/*
 * Maps one row of upGodSmjerIzbPrav. It holds the same columns as UpGodSmjerIzbPodPravWrapper plus
 * brPodred, and at most one parent, ponudaIzbGrupa. The constructor binds the table, adds the
 * parent under fkUpGodSmjerIzbPravPonudaIzbGrupa only when continueExpand allows it, and then sets
 * the QBE manager, references and default order. UpGodSmjerIzbPredWrapper builds this wrapper as
 * one of its own parents.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.UpGodSmjerIzbPravTable;
import isvu.db.wrapper.basic.PonudaIzbGrupaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table upGodSmjerIzbPrav. Its parents ponudaIzbGrupa are built only where the
 * expand constraint allows, so each may stay null.
 */
public class UpGodSmjerIzbPravWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifUpGod;
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public SmallintField rbrElUstNastUpis;
	public IntegerField sifIzbGrupa;
	public SmallintField rbrIspis;
	public IntegerField sifNadIzbGrupa;
	public IntegerField sifNasProgSmjer;
	public IntegerField sifVrPravilo;
	/**
	 * The one column this table has beyond upGodSmjerIzbPodPrav.
	 */
	public IntegerField brPodred;
	public CharField zadovoljenoPrije;
	public CharField zadovoljenoSada;
	public CharField zadovoljenoUkupno;

	/**
	 * Null when the constraint refuses ponudaIzbGrupa.
	 */
	public PonudaIzbGrupaWrapper ponudaIzbGrupa;

	public UpGodSmjerIzbPravWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpGodSmjerIzbPravTable());

		if (continueExpand("ponudaIzbGrupa", constraint)) {
			ponudaIzbGrupa = new PonudaIzbGrupaWrapper("ponudaIzbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(ponudaIzbGrupa, "fkUpGodSmjerIzbPravPonudaIzbGrupa");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpGodSmjerIzbPravWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form named upGodSmjerIzbPrav with no child, toolkit or connection.
		this("upGodSmjerIzbPrav", null, null, null, constraint);
	}
}
