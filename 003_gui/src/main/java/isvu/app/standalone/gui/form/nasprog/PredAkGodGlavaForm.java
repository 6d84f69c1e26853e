/*
 * Query and edit form for a subject's academic-year record, bound to a PredAkGodWrapper that
 * rewrites its key-selection SQL before each query. currentSifVU holds the institution shown in
 * the form. The query, insert and field-input hooks reset currentSifVU to the logged-in
 * institution or copy it from the typed code. prikaziCurrentVU then pushes currentSifVU into the
 * wrapper and the display. Insert and delete are refused by action label. Deletion is also gated
 * by a teaching-plan usage check and a user confirmation.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.nasprog.PredAkGodMLFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.IzvodjacGrupaZaNastWrapper;
import isvu.db.wrapper.nasprog.PredAkGodWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PredAkGodGlavaForm extends FreeForm {
	// wrapper
	protected PredAkGodWrapper predAkGod;

	// sifra vu za koje su prikazani predmeti u ekranu
	private IntegerField currentSifVU = new IntegerField();

	public PredAkGodGlavaForm(FormFrame frame) {
		super(frame);
		// The wrapper must exist first, because setDefaultFormFields binds fields to predAkGod's
		// columns; addToForm runs last, once every field is registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		// The pattern lists, separated by |, the orgJed sub-paths and the subject's najUzaOrgJed
		// path that are given to the wrapper through its expand constraint.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec
				.setDetachPattern("//orgJed/genOrgJed/*|//orgJed/mjesto|//orgJed/nadOrgJed|//orgJed/matOrgJed|//orgJed/vrOrgJed|/predAkGod/pred/najUzaOrgJed");

		setWrapper(predAkGod = new PredAkGodWrapper(rwec) {

			// Edits run in a fixed order: the permission filter is inserted at ORDER BY, then the
			// WHERE, FROM and SELECT edits use positions found in the unmodified qbe. Each edit
			// lies earlier in the string than the one before it, so those positions stay valid in
			// newQbe, and reordering them would shift the offsets. The filter rewrites after that
			// search newQbe itself, since by then it differs from qbe.
			public String getSelectKeyFromQBE() {
				String qbe = qbeManager.makeQuery(getPrimKeyFieldsArray(), true);
				StringBuffer newQbe = new StringBuffer(qbe);

				// filter za "samo dozvoljeni (za ispravke) predmeti (u studomatu)
				if (!((PredAkGodMLFrame) PredAkGodGlavaForm.this.frame).prikazSviPredmeti()) {
					// The allowed-subjects filter is added only when the frame does not show all
					// subjects and the user is a CP employee. The predNaOznPds flag is 'N' for the
					// studentska model and 'D' for pds; any other model adds nothing.
					if (PredAkGodMLFrame.getDbModel().equals("studentska")
							&& Globals.isDjelatnikCP) {
						String dozvPredUvjet = " AND predNaOznPds (pred.sifVU, predakGod.sifPred, 'N') = 1";

						// This needs ' ORDER BY' in the query; newQbe is still identical to qbe
						// here, so the position from qbe is valid.
						newQbe.insert(qbe.indexOf(" ORDER BY "), dozvPredUvjet);
					} else if (PredAkGodMLFrame.getDbModel().equals("pds")
							&& Globals.isDjelatnikCP) {
						String dozvPredUvjet = " AND predNaOznPds (pred.sifVU, predakGod.sifPred, 'D') = 1";

						newQbe.insert(qbe.indexOf(" ORDER BY "), dozvPredUvjet);
					}
				}

				// Sljedeci dio vadi potrebu za osobaUstPub tablicom
				String wrongCond = "izvodjacTemp.sifVU=allOsobaUstPub.sifUstanova AND";
				// Drops the join tying izvodjacTemp to allOsobaUstPub together with its trailing
				// AND, so the remaining connectives still pair up.
				int indexOfWrongCond = qbe.indexOf(wrongCond);

				if (indexOfWrongCond != -1) {
					int indexOfEndOfWrongCond = indexOfWrongCond
							+ wrongCond.length();
					newQbe.delete(indexOfWrongCond, indexOfEndOfWrongCond);
				}

				//FROM dio
				int indexOfFrom = qbe.indexOf(", izvodjacTemp");
				// Turns the bare izvodjacTemp source into the izvodjac table aliased as
				// izvodjacTemp; indexOfFrom also records whether that source was present, and that
				// gates the predajeSe rewrite below.
				if (indexOfFrom != -1) {
					int indexOfNastavak = indexOfFrom + ", izvodjacTemp".length();
					newQbe.replace(indexOfFrom, indexOfNastavak,
							", izvodjac izvodjacTemp");
				}

				// SELECT dio
				String selectString;
				// The expected prefix follows whether the query is DISTINCT, and the key column
				// pkey is swapped for sifPred with DISTINCT kept; if the prefix is absent the
				// select list is left unchanged.
				if (qbe.startsWith("SELECT DISTINCT")) {
					selectString = "SELECT DISTINCT izvodjacTemp.pkey";
				} else {
					selectString = "SELECT izvodjacTemp.pkey";
				}

				int indexOfSelect = qbe.indexOf(selectString);
				int indexOfEndOfSelect = indexOfSelect + selectString.length();
				if (indexOfSelect != -1) {
					String newSelectString;
					if (qbe.startsWith("SELECT DISTINCT")) {
						newSelectString = "SELECT DISTINCT izvodjacTemp.sifPred";
					} else {
						newSelectString = "SELECT izvodjacTemp.sifPred";
					}

					newQbe.replace(indexOfSelect, indexOfEndOfSelect,
							newSelectString);
				}

				// WHERE dio
				// Za predaje koji je rucno unesen u QBE FILTER - prepravka
				if (indexOfFrom != -1) {
					// A typed predajeSe condition is taken to run from its AND up to the next '
					// AND '. That span is replaced by a blank and rebuilt below.
					int indexOfPredajeSePoc = newQbe
							.indexOf("AND izvodjacTemp.predajeSe");
					if (indexOfPredajeSePoc > 0) {
						int indexOfPredajeSeKraj = newQbe.indexOf(" AND ",
								indexOfPredajeSePoc);
						String uvjetPredajeSe = newQbe.substring(
								indexOfPredajeSePoc, indexOfPredajeSeKraj);
						newQbe.replace(indexOfPredajeSePoc,
								indexOfPredajeSeKraj, " ");

						// Any other form of the condition becomes ' 1=1 ', so it no longer
						// restricts rows.
						String cond = " 1=1 ";
						if (uvjetPredajeSe
								.matches("AND izvodjacTemp.predajeSe = 'D'")
								|| uvjetPredajeSe
										.matches("AND izvodjacTemp.predajeSe = 'N'")) {
							// For = 'D' or = 'N', the condition becomes an EXISTS over
							// kompIzvPredAkGod rows of the same subject whose
							// getPocAkGodZaAkGodIzv year equals predAkGod.akGodina. The CASE
							// yields 'D' when predJeobvezan is 'D' or kompSeNePredUAkGodISem
							// returns 0, and the suffix below compares it with the requested
							// letter.
							cond = " EXISTS (SELECT 1 FROM kompIzvPredAkGod "
									+ "WHERE kompIzvPredAkGod.sifPred = predAkGod.sifPred AND getPocAkGodZaAkGodIzv ( kompIzvPredAkGod.rbrKompIzvPred, kompIzvPredAkGod.rbrELUstNast , 'S', kompIzvPredAkGod.akGodina) = predAkGod.akGodina AND (CASE WHEN (predJeobvezan (predAkGod.akGodina, kompIzvPredAkGod.sifPred, kompIzvPredAkGod.rbrIzvedba,kompIzvPredAkGod.rbrELUstNast) = 'D'  "
									+ "OR kompSeNePredUAkGodISem (pred.sifVU, kompIzvPredAkGod.sifPred, kompIzvPredAkGod.rbrIzvedba,  + kompIzvPredAkGod.rbrKompIzvPred, kompIzvPredAkGod.akGodina, kompIzvPredAkGod.rbrELUstNast) = "
									+ " 0) THEN 'D' ELSE 'N' END) ";

							if (uvjetPredajeSe
									.matches("AND izvodjacTemp.predajeSe = 'D'")) {
								cond += "='D')";
							} else {
								cond += "='N')";
							}
						} else if (uvjetPredajeSe
								.matches("AND izvodjacTemp.predajeSe IS NULL")) {
							// IS NULL becomes ' 1!=1 ', which matches no rows.
							cond = " 1!=1 ";
						}

						cond = " AND " + cond;

						// Inserted at ORDER BY so it extends the WHERE clause with its own leading
						// AND.
						int indexOfOrderBy = newQbe.indexOf(" ORDER BY");
						newQbe.insert(indexOfOrderBy, cond);
					}
				}

				// Used only for getTableSelectName in the subqueries below.
				IzvodjacGrupaZaNastWrapper izvodjacGrupaZaNast = new IzvodjacGrupaZaNastWrapper();
				// Za brojGrupaIzvodjac koji je rucno unesen u QBE FILTER - prepravka
				int indexOfBrojGrupaIzvodjacPoc = newQbe
						.indexOf("AND izvodjacTemp.brojGrupaIzvodjac");
				// The three blocks below share one pattern. Each finds the typed column condition
				// in newQbe, cuts it out, and adds back an AND that applies the user's operator
				// and value to a correlated subquery over izvodjacGrupaZaNast. Unlike predajeSe,
				// they run whether or not izvodjacTemp was in FROM.
				if (indexOfBrojGrupaIzvodjacPoc > 0) {
					int indexOfBrojGrupaIzvodjacBetween = newQbe.indexOf(
							" BETWEEN", indexOfBrojGrupaIzvodjacPoc);
					int indexOfBrojGrupaIzvodjacKraj = newQbe.indexOf(" AND ",
							indexOfBrojGrupaIzvodjacPoc);
					// For 'AND izvodjacTemp.brojGrupaIzvodjac BETWEEN 2 AND 5 AND …' the first '
					// AND ' found is the one inside BETWEEN, so the end moves to the following one
					// and 'BETWEEN 2 AND 5' stays whole.
					if (indexOfBrojGrupaIzvodjacBetween > 0
							&& indexOfBrojGrupaIzvodjacBetween < indexOfBrojGrupaIzvodjacKraj
							&& indexOfBrojGrupaIzvodjacBetween > indexOfBrojGrupaIzvodjacPoc) {
						indexOfBrojGrupaIzvodjacKraj = newQbe.indexOf(" AND ",
								indexOfBrojGrupaIzvodjacKraj + 1);
					}

					String uvjetBrojGrupaIzvodjac = newQbe.substring(
							indexOfBrojGrupaIzvodjacPoc,
							indexOfBrojGrupaIzvodjacKraj);
					// 35 is the length of 'AND izvodjacTemp.brojGrupaIzvodjac' (34) plus the
					// following space, so the remainder is only the operator and value, e.g. '>
					// 3'.
					String uvjetBrojGrupaIzvodjacDio = newQbe.substring(
							indexOfBrojGrupaIzvodjacPoc + 35,
							indexOfBrojGrupaIzvodjacKraj);

					newQbe.replace(indexOfBrojGrupaIzvodjacPoc,
							indexOfBrojGrupaIzvodjacKraj, " ");
					String cond = " 1=1 ";

					if (uvjetBrojGrupaIzvodjac
							.matches("AND izvodjacTemp.brojGrupaIzvodjac IS NULL")) {
						cond = " 1!=1 ";
					} else {
						// Counts izvodjacGrupaZaNast rows matching teacher, institution, subject,
						// izvedba, component, year, element and type of teaching, then applies the
						// typed comparison; with '> 3' a row passes only if more than three such
						// rows exist.
						cond = " (SELECT COUNT (*) "
								+ "FROM "
								+ izvodjacGrupaZaNast.getTableSelectName()
								+ " izvodjacGrupaZaNast"
								+ " WHERE izvodjacGrupaZaNast.oznOsoba = izvodjacTemp.oznOsoba AND izvodjacGrupaZaNast.sifVU = pred.sifVU AND izvodjacGrupaZaNast.sifPred = izvodjacTemp.sifPred "
								+ " AND izvodjacGrupaZaNast.rbrIzvedba = izvodjacTemp.rbrIzvedba AND izvodjacGrupaZaNast.rbrKompIzvPred = izvodjacTemp.rbrKompIzvPred "
								+ " AND izvodjacGrupaZaNast.akGodinaIzvKom = izvodjacTemp.akGodina AND izvodjacGrupaZaNast.rbrElUstNast = izvodjacTemp.rbrElUstNast "
								+ " AND izvodjacGrupaZaNast.oznVrNast = izvodjacTemp.oznVrNast) " + uvjetBrojGrupaIzvodjacDio + " ";
					}

					cond = " AND " + cond;

					// Unlike the predajeSe insert, this searches 'ORDER BY' without a leading
					// space; cond brings its own surrounding spaces.
					int indexOfOrderBy = newQbe.indexOf("ORDER BY");
					newQbe.insert(indexOfOrderBy, cond);
				}

				// Za prosjObavNastIzvodjac koji je rucno unesen u QBE FILTER - prepravka
				int indexOfProsjObavNastIzvodjacPoc = newQbe
						.indexOf("AND izvodjacTemp.prosjObavNastIzvodjac");
				// Same rewrite as for brojGrupaIzvodjac, but the compared value is
				// AVG(postoObavNast).
				if (indexOfProsjObavNastIzvodjacPoc > 0) {
					int indexOfProsjObavNastIzvodjacBetween = newQbe.indexOf(
							" BETWEEN", indexOfProsjObavNastIzvodjacPoc);
					int indexOfProsjObavNastIzvodjacKraj = newQbe.indexOf(
							" AND ", indexOfProsjObavNastIzvodjacPoc);
					if (indexOfProsjObavNastIzvodjacBetween > 0
							&& indexOfProsjObavNastIzvodjacBetween < indexOfProsjObavNastIzvodjacKraj
							&& indexOfProsjObavNastIzvodjacBetween > indexOfProsjObavNastIzvodjacPoc) {
						indexOfProsjObavNastIzvodjacKraj = newQbe.indexOf(
								" AND ", indexOfProsjObavNastIzvodjacKraj + 1);
					}

					String uvjetBrojGrupaIzvodjac = newQbe.substring(
							indexOfProsjObavNastIzvodjacPoc,
							indexOfProsjObavNastIzvodjacKraj);
					// 39 is the length of 'AND izvodjacTemp.prosjObavNastIzvodjac' (38) plus a
					// space.
					String uvjetBrojGrupaIzvodjacDio = newQbe.substring(
							indexOfProsjObavNastIzvodjacPoc + 39,
							indexOfProsjObavNastIzvodjacKraj);

					newQbe.replace(indexOfProsjObavNastIzvodjacPoc,
							indexOfProsjObavNastIzvodjacKraj, " ");
					String cond = " 1=1 ";

					if (uvjetBrojGrupaIzvodjac
							.matches("AND izvodjacTemp.prosjObavNastIzvodjac IS NULL")) {
						cond = " 1!=1 ";
					} else {
						// With no matching rows AVG yields NULL, so any comparison is unknown and
						// the row is excluded.
						cond = " (SELECT AVG (postoObavNast) "
								+ "FROM "
								+ izvodjacGrupaZaNast.getTableSelectName()
								+ " izvodjacGrupaZaNast"
								+ " WHERE izvodjacGrupaZaNast.oznOsoba = izvodjacTemp.oznOsoba AND izvodjacGrupaZaNast.sifVU = pred.sifVU AND izvodjacGrupaZaNast.sifPred = izvodjacTemp.sifPred "
								+ " AND izvodjacGrupaZaNast.rbrIzvedba = izvodjacTemp.rbrIzvedba AND izvodjacGrupaZaNast.rbrKompIzvPred = izvodjacTemp.rbrKompIzvPred "
								+ " AND izvodjacGrupaZaNast.akGodinaIzvKom = izvodjacTemp.akGodina AND izvodjacGrupaZaNast.rbrElUstNast = izvodjacTemp.rbrElUstNast "
								+ " AND izvodjacGrupaZaNast.oznVrNast = izvodjacTemp.oznVrNast) " + uvjetBrojGrupaIzvodjacDio + " ";
					}

					cond = " AND " + cond;

					int indexOfOrderBy = newQbe.indexOf("ORDER BY");
					newQbe.insert(indexOfOrderBy, cond);
				}

				// Za ukObavNastIzvodjac koji je rucno unesen u QBE FILTER - prepravka
				int indexOfUkObavNastIzvodjacPoc = newQbe
						.indexOf("AND izvodjacTemp.ukObavNastIzvodjac");
				// Same rewrite again, comparing SUM(postoObavNast).
				if (indexOfUkObavNastIzvodjacPoc > 0) {
					int indexOfUkObavNastIzvodjacBetween = newQbe.indexOf(
							" BETWEEN", indexOfUkObavNastIzvodjacPoc);
					int indexOfUkObavNastIzvodjacKraj = newQbe.indexOf(
							" AND ", indexOfUkObavNastIzvodjacPoc);
					if (indexOfUkObavNastIzvodjacBetween > 0
							&& indexOfUkObavNastIzvodjacBetween < indexOfUkObavNastIzvodjacKraj
							&& indexOfUkObavNastIzvodjacBetween > indexOfUkObavNastIzvodjacPoc) {
						indexOfUkObavNastIzvodjacKraj = newQbe.indexOf(
								" AND ", indexOfUkObavNastIzvodjacKraj + 1);
					}

					String uvjetBrojGrupaIzvodjac = newQbe.substring(
							indexOfUkObavNastIzvodjacPoc,
							indexOfUkObavNastIzvodjacKraj);
					// 36 is the length of 'AND izvodjacTemp.ukObavNastIzvodjac' (35) plus a space.
					String uvjetBrojGrupaIzvodjacDio = newQbe.substring(
							indexOfUkObavNastIzvodjacPoc + 36,
							indexOfUkObavNastIzvodjacKraj);

					newQbe.replace(indexOfUkObavNastIzvodjacPoc,
							indexOfUkObavNastIzvodjacKraj, " ");
					String cond = " 1=1 ";

					if (uvjetBrojGrupaIzvodjac
							.matches("AND izvodjacTemp.ukObavNastIzvodjac IS NULL")) {
						cond = " 1!=1 ";
					} else {
						cond = " (SELECT SUM (postoObavNast) "
								+ "FROM "
								+ izvodjacGrupaZaNast.getTableSelectName()
								+ " izvodjacGrupaZaNast"
								+ " WHERE izvodjacGrupaZaNast.oznOsoba = izvodjacTemp.oznOsoba AND izvodjacGrupaZaNast.sifVU = pred.sifVU AND izvodjacGrupaZaNast.sifPred = izvodjacTemp.sifPred "
								+ " AND izvodjacGrupaZaNast.rbrIzvedba = izvodjacTemp.rbrIzvedba AND izvodjacGrupaZaNast.rbrKompIzvPred = izvodjacTemp.rbrKompIzvPred "
								+ " AND izvodjacGrupaZaNast.akGodinaIzvKom = izvodjacTemp.akGodina AND izvodjacGrupaZaNast.rbrElUstNast = izvodjacTemp.rbrElUstNast "
								+ " AND izvodjacGrupaZaNast.oznVrNast = izvodjacTemp.oznVrNast) " + uvjetBrojGrupaIzvodjacDio + " ";
					}

					cond = " AND " + cond;

					int indexOfOrderBy = newQbe.indexOf("ORDER BY");
					newQbe.insert(indexOfOrderBy, cond);
				}

				return newQbe.toString();
			}
		});

		// Institution and subject ascending, year descending, so each subject's latest year comes
		// first.
		wrapper.setOrderBy(new WrapperField[] { predAkGod.pred.sifVU,
				predAkGod.sifPred, predAkGod.akGodina }, new String[] { "ASC",
				"ASC", "DESC" });
	}

	public void setDefaultFormFields() {
		FormField predSifVUFF, orgJedNazOrgJedFF, orgJedNazGenOrgJedFF;

		// Only the code is typed here; the two name fields beside it are filled by
		// prikaziCurrentVU.
		predSifVUFF = new TextFormField("F.predSifVU", "Visoko učilište", "", 5, this);
		addFormField(predSifVUFF, predAkGod.pred.sifVU);
		predSifVUFF.setInputEnabled(true);

		orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 27,
				this);
		addFormField(orgJedNazOrgJedFF, predAkGod.pred.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");

		orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 14,
				this);
		addFormField(orgJedNazGenOrgJedFF, predAkGod.pred.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		// Each simpleLayoutAddNewline ends a row: institution, then subject, then years and the
		// flag.
		simpleLayoutAddNewline();

		//new line
		FormField sifPredFF, nazPredFF, predKratPredFF;

		sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
		addFormField(sifPredFF, predAkGod.sifPred);
		sifPredFF.setDefaultToolTip("Šifra predmeta");

		nazPredFF = new TextFormField("F.nazPred", "", "", 34, this);
		addFormField(nazPredFF, predAkGod.pred.nazPred);
		nazPredFF.setDefaultToolTip("Naziv predmeta");

		predKratPredFF = new TextFormField("F.predKratPred", "", "", 7, this);
		addFormField(predKratPredFF, predAkGod.pred.kratPred);
		predKratPredFF.setDefaultToolTip("Kratica predmeta");
		simpleLayoutAddNewline();

		// new line
		FormField akGodinaFF, akGodina2FF;
		String[] values2, displayValues2;
		FormField deaktivacijaOslobFF;

		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5,
				this);
		addFormField(akGodinaFF, predAkGod.akGodina);
		// Normally filled in afterFieldInput as akGodina plus one.
		akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5, this);
		addFormField(akGodina2FF, predAkGod.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("/Akademska godina (do)");
		simpleLayoutAddSpaces(6);

		// Kombi box
		values2 = new String[] { "D", "N" };
		// Stored values D and N are shown as Da and Ne, with N as the default.
		displayValues2 = new String[] { "Da", "Ne" };

		// GUI version 1 gets a plain combo two wide; any other version gets the icon variant,
		// three wide, with the same values and default.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			deaktivacijaOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.deaktivacijaOslob", "Deaktivacija oslobođenja na studomatu", "", 2, values2,
					displayValues2, "N", false, this);

		} else {
			ImageIcon yesIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-error-round.png");
			deaktivacijaOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.deaktivacijaOslob", "Deaktivacija oslobođenja na studomatu", "", 3,
					values2, displayValues2, new Icon[] { yesIcon, noIcon }, "N", false, false,
					this);
		}

		addFormField(deaktivacijaOslobFF, predAkGod.deaktivacijaOslob);
		deaktivacijaOslobFF.setDefaultToolTip("Deaktivacija oslobođenja na studomatu");
	}

	@Override
	public void beforeQuery() {
		// Every query starts from the logged-in institution, with focus on the subject code.
		postaviDefaultCurrentVU();
		prikaziCurrentVU();
		moveFocus(getFormField("F.sifPred"));
	}

	@Override
	public void beforeInsert() {
		postaviDefaultCurrentVU();
		prikaziCurrentVU();

		// Automatsko dodavanje nove akgod za unos novog predmeta
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.predSifVU")
				.getWrapperField().getIntValue());

		// The current year is read for the VU that prikaziCurrentVU has just written, so that call
		// must come first; if the current year is Y, the record is prefilled with Y+1 and Y+2.
		setValue(getFormField("F.akGodina"), godina + 1);
		setValue(getFormField("F.akGodina2"), godina + 2);
		moveFocus(getFormField("F.sifPred"));
	}

	// default vu = vu logiranog korisnika
	private final void postaviDefaultCurrentVU() {
		// Overwrites any code the user typed earlier.
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}

	private final void prikaziCurrentVU() {
		// The name fields always come from Globals.temUstanova, not from currentSifVU;
		// wrapperToForm then refreshes the display.
		predAkGod.pred.sifVU.setValue(currentSifVU.getValue());
		setValue(getFormField("F.orgJedNazOrgJed"),
				Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);

		wrapperToForm();
	}

	public void beforeFieldInput() {
		// Entering an empty institution field refills it with the logged-in institution.
		if (isFocusedField("F.predSifVU") && predAkGod.pred.sifVU.isNull()) {
			postaviDefaultCurrentVU();
			prikaziCurrentVU();
		}
	}

	public void afterFieldInput() {
		if (isFocusedField("F.predSifVU")) {
			// A typed code becomes the remembered institution.
			currentSifVU.setValue(predAkGod.pred.sifVU.getValue());

			prikaziCurrentVU();
		}

		if (isFocusedField("F.sifPred")) {
			// An empty subject code reopens the institution field for focus and restores its
			// value. Once a subject is given, its institution is remembered and the field can no
			// longer take focus.
			if (predAkGod.sifPred.isNull()) {
				setFocusEnabled("F.predSifVU", true);
				prikaziCurrentVU();
			} else {
				currentSifVU.setValue(predAkGod.pred.sifVU.getValue());

				setFocusEnabled("F.predSifVU", false);
			}
		}

		// akGodina2 se postavlja na sljedecu godinu
		if (isFocusedField("F.akGodina")) {
			// E.g. akGodina 5 sets akGodina2 to 6; a cleared akGodina leaves akGodina2 unchanged.
			if (!predAkGod.akGodina.isNull()) {
				setValue(getFormField("F.akGodina2"), predAkGod.akGodina
						.getIntValue() + 1);
			}
		}

		// Runs after every field, showing all wrapper changes made above.
		wrapperToForm();
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Matching is on the exact labels, so a renamed action would no longer be blocked; every
		// other action goes to the parent check.
		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}

	// hvata iznimke
	@Override
	protected boolean beforeDeleteCheck() {
		// predUNastPlanu gets the quoted institution, subject and year, and its single result is
		// read into count; only 0 lets deletion go on.
		String upit = "EXECUTE PROCEDURE predUNastPlanu ("
				+ predAkGod.pred.sifVU.getQuotedFormatted() + ","
				+ predAkGod.sifPred.getQuotedFormatted() + ","
				+ predAkGod.akGodina.getQuotedFormatted() + ")";
        IntegerField count = new IntegerField();
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
            if (count.getIntValue() == 0) {
                return true;
            } else {
                this.setMessage("Brisanje nije dozvoljeno: predmet u akademskoj godini se koristi u nastavnom planu",
                        Message.ALERT);
                return false;
            }
        } catch (SQLException e) {
            // A database error also blocks deletion, with the exception shown as the form message.
            this.setMessage(e);
            return false;
        }
	}

	// classes can override
	protected boolean afterDeleteCheck() {

		// Declining cancels the delete; the warning says literature and subject descriptions for
		// that year are removed too.
		if (!MessageDialog
				.askConfirm(
						this,
						"Izbrisat će se i podaci o literaturi i opisima predmeta \n"
								+ "za navedenu akademsku godinu!!!\n"
								+ "Želite li nastaviti s brisanjem ? ",
						"Potvrda brisanja")) {
			return false;
		}

		return true;
	}
}
