/*
 * Maps rows of diplStudIzborMentor onto typed fields and, where the expand constraint allows,
 * attaches four parents: vOsobaUstPub, studStudijVU, diplStudIzborGlava and smjer, each through
 * its own foreign key name. A class-wide dbModel string defaults to studentska and can be replaced
 * through setDbModel. The two short constructors use the default name and leave the toolkit, the
 * connection and the child wrapper null.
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

import isvu.db.table.stud.DiplStudIzborMentorTable;
import isvu.db.wrapper.basic.DiplStudIzborGlavaWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.VOsobaUstPubWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table diplStudIzborMentor. Its parents vOsobaUstPub, studStudijVU,
 * diplStudIzborGlava and smjer are built only where the expand constraint allows, so each may stay
 * null.
 */
public class DiplStudIzborMentorWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public SmallintField sifSmjer;
	public SmallintField akGodina;
	public SmallintField rbrIzbor;
	public CharField mentorVazi;
	public DateField datDodjelaMentor;
	public CharField napomena;
	public CharField oznOsoba;

	public VOsobaUstPubWrapper vOsobaUstPub;
	public StudStudijVUWrapper studStudijVU;
	public DiplStudIzborGlavaWrapper diplStudIzborGlava;
	public SmjerWrapper smjer;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DiplStudIzborMentorWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplStudIzborMentorTable());

		// Parents are built in this order, each with this wrapper as its child, so any parents a
		// parent expands for itself are fully built before the next one starts.
		if (continueExpand("vOsobaUstPub", constraint)) {
			vOsobaUstPub = new VOsobaUstPubWrapper("vOsobaUstPub", this, toolkit, connection, constraint);
			addParentWrapper(vOsobaUstPub, "fkDiplStudIzborMentorVOsobaUstPub");
		}
		if (continueExpand("studStudijVU", constraint)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, toolkit, connection, constraint);
			addParentWrapper(studStudijVU, "fkDiplStudIzborMentorStudStudijVU");
		}
		if (continueExpand("diplStudIzborGlava", constraint)) {
			diplStudIzborGlava = new DiplStudIzborGlavaWrapper("diplStudIzborGlava", this, toolkit, connection, constraint);
			addParentWrapper(diplStudIzborGlava, "fkDiplStudIzborMentorDiplStudIzborGlava");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkDiplStudIzborMentorSmjer");
		}

		// All registered fields and parents must be in place before these three calls, which close
		// the constructor.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplStudIzborMentorWrapper(RowWrapperExpandConstraint constraint) {
		this("diplStudIzborMentor", null, null, null, constraint);
	}

	public DiplStudIzborMentorWrapper() {
		this("diplStudIzborMentor", null, null, null, null);
	}

	/**
	 * The field is static, so a change applies to every instance of this class at once, whether
	 * built before or after the call. It does not touch the dbModel of the other wrapper classes,
	 * which each hold their own.
	 */
	public static void setDbModel(String dbModel) {
		DiplStudIzborMentorWrapper.dbModel = dbModel;
	}
}
