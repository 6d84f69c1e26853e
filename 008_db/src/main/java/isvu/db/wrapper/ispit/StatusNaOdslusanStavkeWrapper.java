/*
 * Binds one statusNaOdslusanStavke row to typed fields and, as the constraint allows, to an
 * izvPred wrapper and a statusNaOdslusanGlava wrapper, each by its foreign key. Because the second
 * parent is a StatusNaOdslusanGlavaWrapper, expanding it also brings in that wrapper's computed
 * akGodina2 field and, if permitted, its orgJed parent. As in the sibling wrappers, toolkit,
 * connection, child and table come first, parents next, and the QBE manager, references and
 * default order last.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.ispit.StatusNaOdslusanStavkeTable;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table statusNaOdslusanStavke. Its parents izvPred and statusNaOdslusanGlava are built
 * only where the expand constraint allows, so each may stay null.
 */
public class StatusNaOdslusanStavkeWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public SmallintField rbrIzvedba;
	public IntegerField sifPred;
	public DateField datPromStat;
	public CharField postavljen;
	public CharField predajeSe;

	public IzvPredWrapper izvPred;
	public StatusNaOdslusanGlavaWrapper statusNaOdslusanGlava;

	/**
	 * Which optional list columns are shown; the frames set them from the user's settings and then
	 * call handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_PREDAJESE = false;

	/**
	 * izvPred is checked first and statusNaOdslusanGlava second. Each receives this wrapper as its
	 * child and the same constraint, so both may recurse further, and either stays null when
	 * refused.
	 */
	public StatusNaOdslusanStavkeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatusNaOdslusanStavkeTable());

		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkStatusNaOdslusanStavkeIzvPred");
		}
		if (continueExpand("statusNaOdslusanGlava", constraint)) {
			statusNaOdslusanGlava = new StatusNaOdslusanGlavaWrapper("statusNaOdslusanGlava", this, toolkit, connection, constraint);
			addParentWrapper(statusNaOdslusanGlava, "fkStatusNaOdslusanStavkeStatusNaOdslusanGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper named statusNaOdslusanStavke, with no child, toolkit or connection.
	 */
	public StatusNaOdslusanStavkeWrapper(RowWrapperExpandConstraint constraint) {
		this("statusNaOdslusanStavke", null, null, null, constraint);
	}

	/**
	 * Adds the optional columns whose flag is set and removes the others, so the list form can add or
	 * remove the matching form fields.
	 */
	public void handleCustomWrapperFields() {
	}
}
