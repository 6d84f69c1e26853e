/*
 * Maps rows of the table behind ZnanstvenoPodrucjeOrgJedTable and adds computed fields alongside
 * the stored ones. Two unbound fields hold each academic-year bound plus one, and
 * fillUnboundWrapperFields fills them from the loaded values. Three currency fields get SQL
 * expressions chosen once, at construction, from DevApplication.isPrijeEura. That flag decides
 * whether the currency is the constant 'kn' or is looked up per row from akGodinaOd. Parent
 * wrappers for orgJed and znanstvenoPodrucje are added only when the expand constraint permits.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.table.basic.ZnanstvenoPodrucjeOrgJedTable;

import java.sql.Connection;
import java.sql.SQLException;

public class ZnanstvenoPodrucjeOrgJedWrapper extends RowWrapper {
	public IntegerField sifZnanstvenoPodrucje,
		sifOrgJed;
	public DecimalField maxIznosParticipacije;
	public SmallintField akGodinaOd,
		akGodinaOd2,
		akGodinaDo,
		akGodinaDo2;
	public CharField oznValutaAkGodinaOd;
	public DecimalField maxIznosParticipacijeKN,
		maxIznosParticipacijeEUR;

	public OrgJedWrapper orgjed;
	public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;

	public ZnanstvenoPodrucjeOrgJedWrapper(
			String alias,
			RowWrapper parent,
			DatabaseToolkit databaseToolkit,
			Connection connection,
			RowWrapperExpandConstraint expandConstraint) {
		super(alias);
		setDatabaseToolkitAndConnection(databaseToolkit, connection);
		setChildWrapper(parent);
		setTable(new ZnanstvenoPodrucjeOrgJedTable());

		// akGodinaOd2 and akGodinaDo2 get no SQL expression here; their values come only from
		// fillUnboundWrapperFields.
		akGodinaOd2 = new SmallintField(this, "akGodinaOd2", "", "", "###0", 1, false, true);
		addWrapperField(akGodinaOd2);
		akGodinaDo2 = new SmallintField(this, "akGodinaDo2", "", "", "###0", 1, false, true);
		addWrapperField(akGodinaDo2);

		// The alias checked and passed is orgJed, while the field holding the wrapper is named
		// orgjed.
		if(continueExpand("orgJed", expandConstraint)) {
			orgjed = new OrgJedWrapper("orgJed", this, databaseToolkit, connection, expandConstraint);
			addParentWrapper(orgjed, "fkZnanstvenoPodrucjeOrgJedOrgJed");
		}
		if(continueExpand("znanstvenoPodrucje", expandConstraint)) {
			znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper("znanstvenoPodrucje", this, databaseToolkit, connection, expandConstraint);
			addParentWrapper(znanstvenoPodrucje, "fkZnanstvenoPodrucjeOrgJedZnanstvenoPodrucje");
		}
		// Read once per instance, so wrappers built on either side of a change in the flag produce
		// different SQL for the same fields.
		boolean prijeEura = DevApplication.isPrijeEura();
		oznValutaAkGodinaOd = new CharField(this, "oznValutaAkGodinaOd", "", "", 3, -1, true, true);
		// With the flag set, every row reports the literal currency 'kn'. Otherwise the currency
		// comes from getOznValutaAkGodina applied to the row's akGodinaOd.
		if(prijeEura) {
			oznValutaAkGodinaOd.setSqlExpressionSubquery("'kn'");
		} else {
			oznValutaAkGodinaOd.setSqlExpressionSubquery("getOznValutaAkGodina (--table--.akGodinaOd)");
		}
		addWrapperField(oznValutaAkGodinaOd);
		maxIznosParticipacijeKN = new DecimalField(this, "maxIznosParticipacijeKN", "", "", "#######0.00", 10, 2, false, true);
		// With the flag set, the KN figure is the stored amount unchanged. Otherwise the stored
		// amount goes to getIznosUValuti with the year's currency as source and 'kn' as target.
		if(prijeEura) {
			maxIznosParticipacijeKN.setSqlExpressionSubquery("--table--.maxIznosParticipacije");
		} else {
			maxIznosParticipacijeKN.setSqlExpressionSubquery("getIznosUValuti (--table--.maxIznosParticipacije , "
				+ "getOznValutaAkGodina (--table--.akGodinaOd), 'kn')");
		}
		addWrapperField(maxIznosParticipacijeKN);
		maxIznosParticipacijeEUR = new DecimalField(this, "maxIznosParticipacijeEUR", "", "", "#######0.00", 10, 2, false, true);
		// With the flag set, the source currency is fixed as 'kn'. Otherwise the year's currency
		// is the source, as for the KN field, with 'eur' as target.
		if(prijeEura) {
			maxIznosParticipacijeEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.maxIznosParticipacije, 'kn', 'eur')");
		} else {
			maxIznosParticipacijeEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.maxIznosParticipacije , "
				+ "getOznValutaAkGodina (--table--.akGodinaOd), 'eur')");
		}
		addWrapperField(maxIznosParticipacijeEUR);
		// Comes after all computed fields and parents are added, so these calls see the full field
		// list.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}
	public void fillUnboundWrapperFields() throws SQLException {
		// Example: akGodinaOd 2019 gives akGodinaOd2 2020. A null bound leaves its companion field
		// untouched by this method rather than clearing it.
		if(!akGodinaOd.isNull()) akGodinaOd2.setValue(akGodinaOd.getIntValue() + 1);
		if(!akGodinaDo.isNull()) akGodinaDo2.setValue(akGodinaDo.getIntValue() + 1);
	}

	/**
	 * The convenience constructors default the alias to znanstvenoPodrucjeOrgJed and pass null for
	 * each argument they omit.
	 */
	public ZnanstvenoPodrucjeOrgJedWrapper(String alias) {
		this(alias, null, null, null, null);
	}
	public ZnanstvenoPodrucjeOrgJedWrapper(RowWrapperExpandConstraint expandConstraint) {
		this("znanstvenoPodrucjeOrgJed", null, null, null, expandConstraint);
	}
	public ZnanstvenoPodrucjeOrgJedWrapper() {
		this("znanstvenoPodrucjeOrgJed", null, null, null, null);
	}
	public ZnanstvenoPodrucjeOrgJedWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
		this("znanstvenoPodrucjeOrgJed", null, databaseToolkit, connection, null);
	}
	public ZnanstvenoPodrucjeOrgJedWrapper(
			DatabaseToolkit databaseToolkit,
			Connection connection,
			RowWrapperExpandConstraint expandConstraint) {
		this("znanstvenoPodrucjeOrgJed", null, databaseToolkit, connection, expandConstraint);
	}
}
