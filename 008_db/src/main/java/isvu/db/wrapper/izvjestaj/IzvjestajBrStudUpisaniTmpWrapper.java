/*
 * Describes one row of izvjestajBrStudUpisaniTmp: a few descriptive columns followed by integer
 * counts, with no parent wrappers and no computed fields. The constructor registers the table and
 * then sets up query-by-example, references and default order. No other setup is needed before
 * use.
 */
package isvu.db.wrapper.izvjestaj;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.izvjestaj.IzvjestajBrStudUpisaniTmpTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvjestajBrStudUpisaniTmp.
 */
public class IzvjestajBrStudUpisaniTmpWrapper extends RowWrapper {

	public IntegerField sifStudij;
	public IntegerField sifStudProgUpisnik;
	public SmallintField nastGodina;
	public CharField nazStudij;
	public CharField nacinIzvedbe;
	/**
	 * Every count from here on is an IntegerField, so they can be read with the same integer
	 * accessors.
	 */
	public IntegerField brStudUkupno;
	public IntegerField brStudentice;
	public IntegerField brSudjelujuUPlacanju;
	public IntegerField brSudjelujuUPlacanjuZ;
	public IntegerField brMirovanje;
	public IntegerField brOdlazniNaRazmjeni;
	public IntegerField brPonavljaci;
	public IntegerField brPonavljaciZ;
	public IntegerField brPosStatUkupno;
	public IntegerField brPosStatInv60Posto;
	public IntegerField brPosStatDjecaBranitelja;
	public IntegerField brPosStatBranitelj;
	public IntegerField brPosStatHRVI;
	public IntegerField brStranacaUkupno;
	public IntegerField brStranacaEU;

	public IzvjestajBrStudUpisaniTmpWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvjestajBrStudUpisaniTmpTable());

		// Nothing is added before these calls, so they see only the table's own columns.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper with no child, toolkit, connection or constraint; no parent is ever
	 * expanded.
	 */
	public IzvjestajBrStudUpisaniTmpWrapper() {
		this("izvjestajBrStudUpisaniTmp", null, null, null, null);
	}
}
