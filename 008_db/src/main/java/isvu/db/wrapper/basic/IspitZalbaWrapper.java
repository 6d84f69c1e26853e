/*
 * Maps rows of ispitZalba and can join up to five parents: pred, ispit, studOP, osobaP and osobaU.
 * Each is built only when the constraint allows its name, and each gets its own foreign key, so
 * the two OsobaWrapper parents stay distinct. Query-by-example, references and default ordering
 * are set only after all parents are attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IspitZalbaTable;
import isvu.db.wrapper.kontpracenje.StudOPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ispitZalba. Its parents pred, ispit, studOP, osobaP and osobaU are built
 * only where the expand constraint allows, so each may stay null.
 */
public class IspitZalbaWrapper extends RowWrapper {

	public IntegerField sifPred;
	public CharField JMBAG;
	public CharField oznVrstaRok;
	public IntegerField sifVU;
	public DateField datumRok;
	public DateField datumIspit;
	public DateField datumZalba;
	public CharField oznDjelPismeni;
	public CharField oznDjelUsmeni;
	public CharField oznReklam;
	public SmallintField sifOcjenaPismeni;
	public SmallintField sifOcjenaUsmeni;
	public CharField ispitVazi;
	public CharField kratOcjenaPZaVU;
	public CharField kratOcjenaUZaVU;
	public CharField razlogZalba;

	public PredWrapper pred;
	public IspitWrapper ispit;
	public StudOPWrapper studOP;
	public OsobaWrapper osobaP;
	public OsobaWrapper osobaU;

	public IspitZalbaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspitZalbaTable());

		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkIspitZalbaPred");
		}
		// The same-package IspitWrapper is used here, so when expansion goes on, ispit can in turn
		// gain the ocjenaP and ocjenaU parents.
		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkIspitZalbaIspit");
		}
		// StudOPWrapper comes from the kontpracenje package; it receives this wrapper as its child
		// like the others.
		if (continueExpand("studOP", constraint)) {
			studOP = new StudOPWrapper("studOP", this, toolkit, connection, constraint);
			addParentWrapper(studOP, "fkIspitZalbaStudOP");
		}
		// osobaP and osobaU share one wrapper type; their different names and foreign keys keep
		// the two joins apart.
		if (continueExpand("osobaP", constraint)) {
			osobaP = new OsobaWrapper("osobaP", this, toolkit, connection, constraint);
			addParentWrapper(osobaP, "fkIspitZalbaOsobaP");
		}
		if (continueExpand("osobaU", constraint)) {
			osobaU = new OsobaWrapper("osobaU", this, toolkit, connection, constraint);
			addParentWrapper(osobaU, "fkIspitZalbaOsobaU");
		}

		// Runs after every allowed parent has been attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Roots a tree here with a caller-chosen constraint, useful because five parents can otherwise
	 * expand at once.
	 */
	public IspitZalbaWrapper(RowWrapperExpandConstraint constraint) {
		this("ispitZalba", null, null, null, constraint);
	}

	public IspitZalbaWrapper() {
		this("ispitZalba", null, null, null, null);
	}
}
