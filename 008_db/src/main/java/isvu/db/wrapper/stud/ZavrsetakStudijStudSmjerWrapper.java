/*
 * Binds zavrsetakStudijStudSmjer rows to typed field objects and attaches up to seven parent
 * wrappers as the expand constraint allows, two of them of the same class. The full constructor
 * sets toolkit, connection, child and table, then tries each parent in a fixed order, passing
 * itself as their child with the same constraint, and only then sets the query-by-example manager,
 * references and default order. The two shorter constructors make a root wrapper, with or without
 * a constraint.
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

import isvu.db.table.stud.ZavrsetakStudijStudSmjerTable;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table zavrsetakStudijStudSmjer. Its parents smjer, znanstvenoPodrucje, osobaUst,
 * osobaUst2, diplTemaPrijedlogSmjer, predZaDiplStud and zavrsetakStudijStud are built only where
 * the expand constraint allows, so each may stay null.
 */
public class ZavrsetakStudijStudSmjerWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public IntegerField sifZnanstvenoPodrucje;
	public CharField brZapisnik;
	public DateField datumDiplRok;
	public DateField datumDiplZadatak;
	public DateField datumDodjelaTema;
	public DateField datumObrana;
	public DateField datumPredajaRad;
	public CharField kratOcjenaDiplObranaUkZaVU;
	public CharField kratOcjenaDiplRadZaVU;
	public CharField oznOsoba;
	public CharField oznOsoba2;
	public SmallintField rbrDiplZadatak;
	public SmallintField rbrObrana;
	public SmallintField rbrTema;
	public SmallintField sifOcjenaDiplObranaUk;
	public SmallintField sifOcjenaDiplRad;
	public IntegerField sifPred;
	public SmallintField smjerIz;
	public CharField ulogaOsoba2;

	/**
	 * All seven stay null unless continueExpand allows their name; the constraint is asked about
	 * the field name, not the class.
	 */
	public SmjerWrapper smjer;
	public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;
	public OsobaUstWrapper osobaUst;
	public OsobaUstWrapper osobaUst2;
	public DiplTemaPrijedlogSmjerWrapper diplTemaPrijedlogSmjer;
	public DiplStudWrapper predZaDiplStud;
	public ZavrsetakStudijStudWrapper zavrsetakStudijStud;

	/**
	 * childWrapper is null at the root; otherwise it is the wrapper that expanded into this one.
	 */
	public ZavrsetakStudijStudSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZavrsetakStudijStudSmjerTable());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkZavrsetakStudijStudSmjerSmjer");
		}
		if (continueExpand("znanstvenoPodrucje", constraint)) {
			znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper("znanstvenoPodrucje", this, toolkit, connection, constraint);
			addParentWrapper(znanstvenoPodrucje, "fkZavrsetakStudijStudSmjerZnanstvenoPodrucje");
		}
		// osobaUst and osobaUst2 are both OsobaUstWrapper instances; the constraint sees them by
		// their distinct names and each is tied by its own foreign key, so the two can be expanded
		// independently.
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkZavrsetakStudijStudSmjerOsobaUst");
		}
		if (continueExpand("osobaUst2", constraint)) {
			osobaUst2 = new OsobaUstWrapper("osobaUst2", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst2, "fkZavrsetakStudijStudSmjerOsobaUst2");
		}
		if (continueExpand("diplTemaPrijedlogSmjer", constraint)) {
			diplTemaPrijedlogSmjer = new DiplTemaPrijedlogSmjerWrapper("diplTemaPrijedlogSmjer", this, toolkit, connection, constraint);
			addParentWrapper(diplTemaPrijedlogSmjer, "fkZavrsetakStudijStudSmjerDiplTemaPrijedlogSmjer");
		}
		// The field name predZaDiplStud differs from its class DiplStudWrapper; this name, not the
		// class, is what continueExpand checks and what the foreign key name carries.
		if (continueExpand("predZaDiplStud", constraint)) {
			predZaDiplStud = new DiplStudWrapper("predZaDiplStud", this, toolkit, connection, constraint);
			addParentWrapper(predZaDiplStud, "fkZavrsetakStudijStudSmjerPredZaDiplStud");
		}
		if (continueExpand("zavrsetakStudijStud", constraint)) {
			zavrsetakStudijStud = new ZavrsetakStudijStudWrapper("zavrsetakStudijStud", this, toolkit, connection, constraint);
			addParentWrapper(zavrsetakStudijStud, "fkZavrsetakStudijStudSmjerZavrsetakStudijStud");
		}

		// Runs after all seven parent blocks, so every permitted parent is registered first.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper built from a constraint alone.
	 */
	public ZavrsetakStudijStudSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("zavrsetakStudijStudSmjer", null, null, null, constraint);
	}

	/**
	 * Root wrapper that passes a null constraint to continueExpand.
	 */
	public ZavrsetakStudijStudSmjerWrapper() {
		this("zavrsetakStudijStudSmjer", null, null, null, null);
	}
}
