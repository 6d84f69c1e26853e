/*
 * Describes single tuition transaction rows and controls how they are changed and deleted. The
 * constructor first attaches optional parents studVU, upisGodine, vrPlacanje and the summary
 * EvidSkolarinaGlavaWrapper, then adds currency and amount columns whose SQL depends on
 * DevApplication.isPrijeEura(). update routes changes to transaction content through the database
 * procedure izmjnaEvidSkolarina, which returns a new sifTran. delete sets storno columns instead
 * of calling the inherited delete.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.table.stud.EvidSkolarinaTable;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.VrPlacanjeWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class EvidSkolarinaWrapper extends RowWrapper {

	public IntegerField sifTran;

	public IntegerField sifVU;

	public CharField JMBAG;

	public IntegerField sifUpGod;

	public SmallintField akGodina;

	public SmallintField nastGodina;

	public CharField paralelniStudij;

	public SmallintField rbrTran;

	public CharField vrTran;

	public DateField datTran;

	public CharField brDokument;

	public SmallintField sifVrPlacanje;

	public DecimalField iznDuguje;

	public DecimalField iznPotrazuje;

	public CharField oznKnjiz;

	public CharField komentar;

	public CharField oznStorno;

	public DateField datStorno;

	public CharField komentarStorno;

	public CharField oznValutaTran;

	public DecimalField iznDugujeKN;

	public DecimalField iznPotrazujeKN;

	public DecimalField iznDugujeEUR;

	public DecimalField iznPotrazujeEUR;

	public StudVUWrapper studVU;

	public VrPlacanjeWrapper vrPlacanje;

	public UpisGodineWrapper upisGodine;

	public EvidSkolarinaGlavaWrapper evidSkolarinaGlava;

	/**
	 * Parents are built before the computed fields, each only when continueExpand allows its name.
	 * The EvidSkolarinaGlavaWrapper parent receives this wrapper as its child, linked under
	 * fkEvidSkolarinaGlava.
	 */
	public EvidSkolarinaWrapper(String name, RowWrapper childWrapper,
			DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);

		setDatabaseToolkitAndConnection(toolkit, connection);

		setChildWrapper(childWrapper);

		setTable(new EvidSkolarinaTable());

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection,
					constraint);
			this.addParentWrapper(studVU, "fkEvidSkolarinaSVU");
		}

		if (continueExpand("upisGodine", constraint)) {
			upisGodine = new UpisGodineWrapper("upisGodine", this, toolkit,
					connection, constraint);
			this.addParentWrapper(upisGodine, "fkEvidSkolarinaUG");
		}

		if (continueExpand("vrPlacanje", constraint)) {
			vrPlacanje = new VrPlacanjeWrapper("vrPlacanje", this, toolkit,
					connection, constraint);
			this.addParentWrapper(vrPlacanje, "fkEvidSkolarinaVrPlacanje");
		}

		if (continueExpand("evidSkolarinaGlava", constraint)) {
			evidSkolarinaGlava = new EvidSkolarinaGlavaWrapper(
					"evidSkolarinaGlava", this, toolkit, connection, constraint);
			this.addParentWrapper(evidSkolarinaGlava,
					"fkEvidSkolarinaGlava");
		}

		// izrazi za valutu i iznose ovise o tome je li razdoblje prije uvodenja eura
		boolean prijeEura = DevApplication.isPrijeEura();

		// Before the euro every transaction is labelled 'kn'; afterwards the label comes from
		// getOznValutaDatum applied to the transaction's own datTran.
		this.oznValutaTran = new CharField(this, "oznValutaTran", "", "", 3, 0,
				true, true);
		if ( prijeEura ) {
			this.oznValutaTran.setSqlExpressionSubquery("'kn'");
		} else {
			this.oznValutaTran.setSqlExpressionSubquery("getOznValutaDatum (--table--.datTran)");
		}
		addWrapperField(this.oznValutaTran);

		this.iznDugujeKN = new DecimalField(this, "iznDugujeKN", "", "",
				"########0.00", 10, 2, true, true);
		if ( prijeEura ) {
			// Before the euro the KN amounts are the stored columns unchanged, and the EUR amounts
			// below convert them from 'kn'.
			this.iznDugujeKN.setSqlExpressionSubquery("--table--.iznDuguje");
		} else {
			// After the change every amount is converted from the currency returned for its
			// datTran, to 'kn' here and to 'eur' in the EUR fields, instead of assuming one fixed
			// source currency.
			this.iznDugujeKN.setSqlExpressionSubquery("getIznosUValuti (--table--.iznDuguje, getOznValutaDatum (--table--.datTran), 'kn')");
		}
		addWrapperField(this.iznDugujeKN);

		this.iznPotrazujeKN = new DecimalField(this, "iznPotrazujeKN", "", "",
				"########0.00", 10, 2, true, true);
		if ( prijeEura ) {
			this.iznPotrazujeKN.setSqlExpressionSubquery("--table--.iznPotrazuje");
		} else {
			this.iznPotrazujeKN.setSqlExpressionSubquery("getIznosUValuti (--table--.iznPotrazuje, getOznValutaDatum (--table--.datTran), 'kn')");
		}
		addWrapperField(this.iznPotrazujeKN);

		this.iznDugujeEUR = new DecimalField(this, "iznDugujeEUR", "", "",
				"########0.00", 10, 2, true, true);
		if ( prijeEura ) {
			this.iznDugujeEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznDuguje, 'kn', 'eur')");
		} else {
			this.iznDugujeEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznDuguje, getOznValutaDatum (--table--.datTran), 'eur')");
		}
		addWrapperField(this.iznDugujeEUR);

		this.iznPotrazujeEUR = new DecimalField(this, "iznPotrazujeEUR", "", "",
				"########0.00", 10, 2, true, true);
		if ( prijeEura ) {
			this.iznPotrazujeEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznPotrazuje, 'kn', 'eur')");
		} else {
			this.iznPotrazujeEUR.setSqlExpressionSubquery("getIznosUValuti (--table--.iznPotrazuje, getOznValutaDatum (--table--.datTran), 'eur')");
		}
		addWrapperField(this.iznPotrazujeEUR);

		this.setQBEManager(new QBEManager(this));

		this.setReferences();
		this.setDefaultOrderBy();
	}

	public EvidSkolarinaWrapper(String name) {
		this(name, null, null, null, null);
	}

	public EvidSkolarinaWrapper(RowWrapperExpandConstraint constraint) {
		this("evidSkolarina", null, null, null, constraint);
	}

	public EvidSkolarinaWrapper() {
		this("evidSkolarina", null, null, null, null);
	}

	public EvidSkolarinaWrapper(DatabaseToolkit toolkit, Connection connection) {
		this("evidSkolarina", null, toolkit, connection, null);
	}

	public EvidSkolarinaWrapper(DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		this("evidSkolarina", null, toolkit, connection, constraint);
	}

	/**
	 * Izmjena podataka stavke ili povlacenje knjizenja ('N') ide kroz storno
	 * i unos nove stavke; ostale izmjene idu uobicajenim update-om.
	 */
	@Override
	public int update() throws SQLException {
		// A change reported by isValueModDuringModRecording on any of these eight fields takes the
		// procedure path. Changes only to oznStorno, datStorno, komentarStorno or the key fields
		// fall through to the later branches.
		if (this.vrTran.isValueModDuringModRecording()
				|| this.datTran.isValueModDuringModRecording()
				|| this.rbrTran.isValueModDuringModRecording()
				|| this.brDokument.isValueModDuringModRecording()
				|| this.sifVrPlacanje.isValueModDuringModRecording()
				|| this.iznDuguje.isValueModDuringModRecording()
				|| this.iznPotrazuje.isValueModDuringModRecording()
				|| this.komentar.isValueModDuringModRecording()) {

			return stornirajIUnesi();

		} else if (this.oznKnjiz.isValueModDuringModRecording()
				&& this.oznKnjiz.getFormatted().equals("N")) {

			// Only a change of oznKnjiz whose formatted value is exactly N goes through the
			// procedure; changing it to any other value reaches super.update().
			return stornirajIUnesi();

		} else {
			return super.update();
		}
	}

	/**
	 * Passes every current field value, with today's date in the storno-date position instead of
	 * datStorno, so the argument order must stay in step with the procedure's parameters. The
	 * single integer read back is written into sifTran, so afterwards this wrapper refers to the
	 * row whose code the procedure returned.
	 */
	private int stornirajIUnesi() throws SQLException {
		// datum storna je danasnji datum
		DateField datum = new DateField();
		datum.setValue(DateField.getToday());
		
		IntegerField p_sifTranNew = new IntegerField();
		
		DbStatement.executeSelectIntoAndRelease(
				"EXECUTE PROCEDURE izmjnaEvidSkolarina("
						+ sifTran.getQuotedFormattedForInsert() + ", "
						+ sifVU.getQuotedFormattedForInsert() + ", "
						+ JMBAG.getQuotedFormattedForInsert() + ", "
						+ sifUpGod.getQuotedFormattedForInsert() + ", " 
						+ akGodina.getQuotedFormattedForInsert() + ", "
						+ nastGodina.getQuotedFormattedForInsert() + ", " 
						+ paralelniStudij.getQuotedFormattedForInsert() + ", "
						+ rbrTran.getQuotedFormattedForInsert() + ", "
						+ vrTran.getQuotedFormattedForInsert() + ", "
						+ datTran.getQuotedFormattedForInsert() + ", "
						+ brDokument.getQuotedFormattedForInsert() + ", "
						+ sifVrPlacanje.getQuotedFormattedForInsert() + ", "
						+ iznDuguje.getQuotedFormattedForInsert() + ", "
						+ iznPotrazuje.getQuotedFormattedForInsert() + ", "
						+ oznKnjiz.getQuotedFormattedForInsert() + ", "
						+ komentar.getQuotedFormattedForInsert() + ", " 
						+ oznStorno.getQuotedFormattedForInsert() + ", "
						+ datum.getQuotedFormattedForInsert() + ", "
						+ komentarStorno.getQuotedFormattedForInsert() + ")",
				new WrapperField[] { p_sifTranNew });

		// procedura vraca sifTran novounesene stavke
		sifTran.setValue(p_sifTranNew.getValue());
		// Returns 0 no matter how many rows the procedure touched, so callers cannot read this
		// result as a row count.
		return 0;
	}
	
	// stavka se ne brise, nego se oznacava kao stornirana
	@Override
	public int delete() throws SQLException {
		// Sets oznStorno to 'D', datStorno to the database's TODAY and komentarStorno from the
		// field's current value, for the row matching this sifTran. The result is the count from
		// executeUpdateAndRelease, so 0 means no row had that sifTran.
		int updated = DbStatement.executeUpdateAndRelease("UPDATE uevidSkolarina SET oznStorno = 'D', datStorno = TODAY, komentarStorno = "
						+ komentarStorno.getQuotedFormatted() + " WHERE sifTran = "
						+ sifTran.getQuotedFormatted());
		return updated;
	}

}
