/*
 * Wraps one row of StudZaPismeniIzvTable as nine leading column fields, sixty numbered fields and
 * an optional IspitWrapper parent linked through fkStudZaPismeniIzvTempIspit. The full constructor
 * fixes the setup order: toolkit and connection, child, table, optional parent, then QBE manager,
 * references and default order. The no-argument form gives a wrapper named studZaPismeniIzv with
 * every other argument null.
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

import isvu.db.table.ispit.StudZaPismeniIzvTable;

import java.sql.Connection;

/**
 * Row wrapper for table studZaPismeniIzvTemp. Its parents ispit are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudZaPismeniIzvWrapper extends RowWrapper {

	public IntegerField sifIspitGrupa;
	public CharField JMBAG;
	public IntegerField sifPred;
	public DateField datumRok;
	/**
	 * Unlike StudZaIspitZalbaIzvWrapper, this row carries oznVrOslob and has no oznDjelPismeni,
	 * prezImeOsobaPismeni, kratOcjenaZaVU or oznReklam fields.
	 */
	public CharField oznVrOslob;
	public CharField daRasp;
	public SmallintField zadnjaAkGodSlusa;
	public CharField centriVUINacinIzvedbe;
	public CharField smjeroviZadnjaAkGodSlusa;
	/**
	 * From here the fields repeat as fifteen groups of four, numbered 1 to 15, always in the order
	 * oznVrNast, oznGrupa, oznOsoba, prezImeOsoba. They are separate named fields rather than an
	 * array, so each group must be reached by its own numbered name.
	 */
	public CharField oznVrNast1;
	public CharField oznGrupa1;
	public CharField oznOsoba1;
	public CharField prezImeOsoba1;
	public CharField oznVrNast2;
	public CharField oznGrupa2;
	public CharField oznOsoba2;
	public CharField prezImeOsoba2;
	public CharField oznVrNast3;
	public CharField oznGrupa3;
	public CharField oznOsoba3;
	public CharField prezImeOsoba3;
	public CharField oznVrNast4;
	public CharField oznGrupa4;
	public CharField oznOsoba4;
	public CharField prezImeOsoba4;
	public CharField oznVrNast5;
	public CharField oznGrupa5;
	public CharField oznOsoba5;
	public CharField prezImeOsoba5;
	public CharField oznVrNast6;
	public CharField oznGrupa6;
	public CharField oznOsoba6;
	public CharField prezImeOsoba6;
	public CharField oznVrNast7;
	public CharField oznGrupa7;
	public CharField oznOsoba7;
	public CharField prezImeOsoba7;
	public CharField oznVrNast8;
	public CharField oznGrupa8;
	public CharField oznOsoba8;
	public CharField prezImeOsoba8;
	public CharField oznVrNast9;
	public CharField oznGrupa9;
	public CharField oznOsoba9;
	public CharField prezImeOsoba9;
	public CharField oznVrNast10;
	public CharField oznGrupa10;
	public CharField oznOsoba10;
	public CharField prezImeOsoba10;
	public CharField oznVrNast11;
	public CharField oznGrupa11;
	public CharField oznOsoba11;
	public CharField prezImeOsoba11;
	public CharField oznVrNast12;
	public CharField oznGrupa12;
	public CharField oznOsoba12;
	public CharField prezImeOsoba12;
	public CharField oznVrNast13;
	public CharField oznGrupa13;
	public CharField oznOsoba13;
	public CharField prezImeOsoba13;
	public CharField oznVrNast14;
	public CharField oznGrupa14;
	public CharField oznOsoba14;
	public CharField prezImeOsoba14;
	public CharField oznVrNast15;
	public CharField oznGrupa15;
	public CharField oznOsoba15;
	public CharField prezImeOsoba15;

	public IspitWrapper ispit;

	/**
	 * The parent gets this wrapper as its child and the same constraint, so the constraint also
	 * governs how far IspitWrapper expands in turn.
	 */
	public StudZaPismeniIzvWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudZaPismeniIzvTable());

		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkStudZaPismeniIzvTempIspit");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The null constraint is handed to continueExpand, and that call alone decides whether ispit
	 * is built.
	 */
	public StudZaPismeniIzvWrapper() {
		this("studZaPismeniIzv", null, null, null, null);
	}
}
