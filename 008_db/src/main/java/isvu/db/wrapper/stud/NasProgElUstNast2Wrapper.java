/*
 * Maps a nasProgElUstNast2 row of six fields: sifVU, sifNasProgSmjer, sifSmjer, akGodina,
 * rbrElUstNastUpis and oznElUstNast. One optional SmjerWrapper parent is linked through
 * fkNasProgElUstNast2Smjer when continueExpand allows it. The parent is given this wrapper as its
 * child and the same constraint.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.NasProgElUstNast2Table;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table nasProgElUstNast2. Its parents smjer are built only where the expand
 * constraint allows, so each may stay null.
 */
public class NasProgElUstNast2Wrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifNasProgSmjer;
	public SmallintField sifSmjer;
	public SmallintField akGodina;
	public SmallintField rbrElUstNastUpis;
	public CharField oznElUstNast;

	public SmjerWrapper smjer;

	public NasProgElUstNast2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NasProgElUstNast2Table());

		if (continueExpand("smjer", constraint)) {
			// Built with the same constraint, so any smjer parents of its own are limited by the
			// same rules.
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkNasProgElUstNast2Smjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only public constructor, so the caller's constraint always decides whether smjer is
	 * built.
	 */
	public NasProgElUstNast2Wrapper(RowWrapperExpandConstraint constraint) {
		this("nasProgElUstNast2", null, null, null, constraint);
	}
}
