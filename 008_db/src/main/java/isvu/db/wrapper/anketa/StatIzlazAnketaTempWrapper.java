/*
 * Maps one row of a temporary survey statistics table under the instance name statIzlazAnketaTemp.
 * Each row holds VU, survey, year, smjer, study year and course component, plus counts of students
 * enrolled, allowed to take the survey and having taken it. Up to four parents are linked as the
 * constraint permits. Every parent gets the same constraint, and the kalendarAnketa parent builds
 * its own orgJed, so a permissive constraint yields two org unit wrappers: one directly and one
 * under kalendarAnketa.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.anketa.StatIzlazAnketaTempTable;
import isvu.db.wrapper.anketa.KalendarAnketaWrapper;
import isvu.db.wrapper.basic.KompIzvPredAkGodWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table _statIzlazAnketaTemp. Its parents smjer, kalendarAnketa, kompIzvPredAkGod, orgJed are built only where the expand constraint allows,
 * so each may stay null.
 */
public class StatIzlazAnketaTempWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifAnketa;
	public SmallintField akGodina;
	public CharField oznElustNast;
	public SmallintField rbrElUstNast;
	public SmallintField sifSmjer;
	public SmallintField nastGodina;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	/**
	 * These counts are SmallintField columns read from the table, unlike the IntegerField counts
	 * that PredKalendarAnketaWrapper computes through functions.
	 */
	public SmallintField brStudUpisano;
	public SmallintField brStudMozePristupiti;
	public SmallintField brStudPristupili;

	/**
	 * Each parent is null where continueExpand refused its key.
	 */
	public SmjerWrapper smjer;
	public KalendarAnketaWrapper kalendarAnketa;
	public KompIzvPredAkGodWrapper kompIzvPredAkGod;
	public OrgJedWrapper orgJed;

	public StatIzlazAnketaTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatIzlazAnketaTempTable());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStatIzlazAnketaTempSmjer");
		}
		if (continueExpand("kalendarAnketa", constraint)) {
			kalendarAnketa = new KalendarAnketaWrapper("kalendarAnketa", this, toolkit, connection, constraint);
			addParentWrapper(kalendarAnketa, "fkStatIzlazAnketaTempKalendarAnketa");
		}
		if (continueExpand("kompIzvPredAkGod", constraint)) {
			kompIzvPredAkGod = new KompIzvPredAkGodWrapper("kompIzvPredAkGod", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPredAkGod, "fkStatIzlazAnketaTempKompIzvPredAkGod");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStatIzlazAnketaTempOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named statIzlazAnketaTemp, with no child, toolkit or connection.
	 */
	public StatIzlazAnketaTempWrapper(RowWrapperExpandConstraint constraint) {
		this("statIzlazAnketaTemp", null, null, null, constraint);
	}
}
