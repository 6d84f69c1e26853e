/*
 * Maps one row of ispisPrivrLozinkiStud2 and can expand upward to smjer and to the
 * ispisPrivrLozinkiStud1 wrapper. Expanding the latter starts a chain: ispisPrivrLozinkiStud1 may
 * build its own six parents, including ispisPrivrLozinkiStudGlava with eight more. The one
 * constraint passed down governs that whole chain.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.IspisPrivrLozinkiStud2Table;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ispisPrivrLozinkiStud2. Its parents smjer and ispisPrivrLozinkiStud1 are
 * built only where the expand constraint allows, so each may stay null.
 */
public class IspisPrivrLozinkiStud2Wrapper extends RowWrapper {

	/**
	 * Apart from sifSmjer, every column of this wrapper also appears in
	 * IspisPrivrLozinkiStud1Wrapper.
	 */
	public SmallintField sifSmjer;
	public IntegerField sifUpGod;
	public IntegerField sifVU;
	public CharField JMBAG;
	public SmallintField sifTemeljFin;
	public SmallintField akGodina;
	public CharField oznCentarVU;
	public CharField paralelniStudij;
	public SmallintField sifIndUpis;

	public SmjerWrapper smjer;
	public IspisPrivrLozinkiStud1Wrapper ispisPrivrLozinkiStud1;

	public IspisPrivrLozinkiStud2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspisPrivrLozinkiStud2Table());

		// smjer is tried first, then ispisPrivrLozinkiStud1, each added under its own foreign-key
		// name.
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkIspisPrivrLozinkiStud2Smjer");
		}
		if (continueExpand("ispisPrivrLozinkiStud1", constraint)) {
			ispisPrivrLozinkiStud1 = new IspisPrivrLozinkiStud1Wrapper("ispisPrivrLozinkiStud1", this, toolkit, connection, constraint);
			addParentWrapper(ispisPrivrLozinkiStud1, "fkIspisPrivrLozinkiStud2IspisPrivrLozinkiStud1");
		}

		// Manager, references and default order are set last, after both optional parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IspisPrivrLozinkiStud2Wrapper(RowWrapperExpandConstraint constraint) {
		this("ispisPrivrLozinkiStud2", null, null, null, constraint);
	}
}
