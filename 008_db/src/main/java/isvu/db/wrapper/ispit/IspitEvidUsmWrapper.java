package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.ispit.IspitEvidUsmTable;
import isvu.db.wrapper.basic.EvidPIspitGlavaWrapper;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.PredWrapper;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.basic.StudRaspUsmeniWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ispitEvidUsm. Its parents studRaspUsmeni (instance studRaspUsmeni2), studVU,
 * pred, osobaUstU, rok and evidPIspitGlava are built only where the expand constraint allows, so
 * each may stay null.
 */
public class IspitEvidUsmWrapper extends RowWrapper {

	public IntegerField sifPred;
	public IntegerField sifVU;
	public CharField JMBAG;
	public SmallintField rbrIzlaz;
	public CharField imaOslob;
	public CharField oznDjelUsmeni;
	public SmallintField sifOcjenaPismeni;
	public CharField ispitPredPovj;
	public CharField kratOcjenaUZaVU;
	public SmallintField sifOcjenaUsmeni;
	public DateField datumRok;
	public DateField datumIspit;
	public CharField kratOcjenaPZaVU;
	public CharField oznReklam;
	public IntegerField sifTerminUsmeni;
	public CharField oznVrstaRok;
	public CharField centriVUInacinIzvedbe;
	public CharField smjeroviIizbGrupe;

	public StudRaspUsmeniWrapper studRaspUsmeni;
	public StudVUWrapper studVU;
	public PredWrapper pred;
	public OsobaUstWrapper osobaUstU;
	public RokWrapper rok;
	public EvidPIspitGlavaWrapper evidPIspitGlava;

	/**
	 * Which optional list columns are shown; the frames set them from the user's settings and then
	 * call handleCustomWrapperFields.
	 */
	public static boolean PRIKAZI_CENTAR_VU_UP_LIST = false;
	public static boolean PRIKAZI_SMJEROVE_I_IZB_GRUPE = false;

	public IspitEvidUsmWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IspitEvidUsmTable());

		// The optional columns are not read from the table; they are added only while their flag is set, with the
		// expressions the exam list print gives them (IspitnaListaPDFReport).
		centriVUInacinIzvedbe = new CharField(this, "centriVUInacinIzvedbe", "", "", 40, 0, true, false);
		centriVUInacinIzvedbe.setSqlExpressionProcedure(" centriVUINacinIzvedbeUpPred(--table--.JMBAG, --table--.sifVU, getZadnjaAkGodSlusa(--table--.JMBAG, --table--.sifPred, --table--.datumRok), --table--.sifPred, 1)");
		smjeroviIizbGrupe = new CharField(this, "smjeroviIizbGrupe", "", "", 40, 0, true, false);
		smjeroviIizbGrupe.setSqlExpressionProcedure(" smjeroviOdslusZadnjaAkGodSlusa(--table--.sifVU, --table--.JMBAG, --table--.sifPred, --table--.datumRok)");

		if (continueExpand("studRaspUsmeni2", constraint)) {
			studRaspUsmeni = new StudRaspUsmeniWrapper("studRaspUsmeni2", this, toolkit, connection, constraint);
			addParentWrapper(studRaspUsmeni, "fkIspitEvidUsmStudRaspUsmeni2");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkIspitEvidUsmStudVU");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkIspitEvidUsmPred");
		}
		if (continueExpand("osobaUstU", constraint)) {
			osobaUstU = new OsobaUstWrapper("osobaUstU", this, toolkit, connection, constraint);
			addParentWrapper(osobaUstU, "fkIspitEvidUsmOsobaUstU");
		}
		if (continueExpand("rok", constraint)) {
			rok = new RokWrapper("rok", this, toolkit, connection, constraint);
			addParentWrapper(rok, "fkIspitEvidUsmRok");
		}
		if (continueExpand("evidPIspitGlava", constraint)) {
			evidPIspitGlava = new EvidPIspitGlavaWrapper("evidPIspitGlava", this, toolkit, connection, constraint);
			addParentWrapper(evidPIspitGlava, "fkIspitEvidUsmEvidPIspitGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
		handleCustomWrapperFields();
	}

	public IspitEvidUsmWrapper(RowWrapperExpandConstraint constraint) {
		this("ispitEvidUsm", null, null, null, constraint);
	}

	/**
	 * Adds the optional columns whose flag is set and removes the others, so the list form can add or
	 * remove the matching form fields.
	 */
	public void handleCustomWrapperFields() {
		handleCustomWrapperField(centriVUInacinIzvedbe, PRIKAZI_CENTAR_VU_UP_LIST);
		handleCustomWrapperField(smjeroviIizbGrupe, PRIKAZI_SMJEROVE_I_IZB_GRUPE);
	}

	private void handleCustomWrapperField(WrapperField field, boolean shown) {
		if (shown && getWrapperField(field.getName()) == null) {
			// added after the wrapper named its expressions' aliases (setReferences): the field's own name
			field.setSqlExpressionAliasName(field.getName());
			addWrapperField(field);
		} else if (!shown && getWrapperField(field.getName()) != null) {
			removeWrapperField(field);
		}
	}
}
