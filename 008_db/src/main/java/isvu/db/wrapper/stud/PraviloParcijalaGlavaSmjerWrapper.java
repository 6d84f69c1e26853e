package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.PraviloParcijalaGlavaSmjerTable;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table praviloParcijalaGlavaSmjer. Its parents smjer are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PraviloParcijalaGlavaSmjerWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifNasProgSmjer;
	public SmallintField akGodina;
	public SmallintField rbrElUstNastUpis;
	public SmallintField sifSmjer;
	public IntegerField sifVrPravilo;
	public CharField glava;

	public SmjerWrapper smjer;

	public PraviloParcijalaGlavaSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PraviloParcijalaGlavaSmjerTable());

		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkPraviloParcijalaGlavaSmjerSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PraviloParcijalaGlavaSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("praviloParcijalaGlavaSmjer", null, null, null, constraint);
	}
}
