/*
 * A grid list of exam groups. Its wrapper attaches the same orgJed and genOrgJed nodes and uses
 * the same sort order as the header form. Unlike the header form, it sets no predefined where
 * part, so its queries are not limited by vrstaIspita. setFetchFields names the columns loaded for
 * each row; some of them, such as vrstaIspita and objavRaspPismeni, are fetched even though no
 * form field shows them.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.IspitGrupaIspitPovWrapper;

/**
 *
 * <p>Title: IspitGrupaIspitPovListaForm</p>
 * <p>Description: Lista ispitnih grupa. </p>
 */
public class IspitGrupaIspitPovListaForm extends GridForm {

	protected IspitGrupaIspitPovWrapper ispitGrupaIspitPov;

	/**
	 * Konstruktor: postavlja wrapper, polja forme i dodaje ih na formu.
	 * @param frame FormFrame
	 */
	public IspitGrupaIspitPovListaForm(FormFrame frame) {

		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	} // konstruktor

	/**
	 * U ovoj metodi definiraju se wrapperi i osnovna svojstva wrappera.
	 */

	public void setDefaultWrapper() {
    // The attach pattern makes orgJed and its genOrgJed available, so their nazOrgJed fields can
    // be fetched and shown.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/ispitGrupa/orgJed|/ispitGrupa/orgJed/genOrgJed");
		setWrapper(ispitGrupaIspitPov = new IspitGrupaIspitPovWrapper(rwec));
    setWrapper(ispitGrupaIspitPov);

    // Rows are listed newest datumRok first, then by sifVU and sifIspitGrupa ascending.
    ispitGrupaIspitPov.setOrderBy(
      new WrapperField[] {
        ispitGrupaIspitPov.datumRok,
        ispitGrupaIspitPov.sifVU,ispitGrupaIspitPov.sifIspitGrupa}
      , new String[] {"DESC","ASC","ASC"});

    setFetchFields(new Object[]{
      ispitGrupaIspitPov.sifIspitGrupa,
      ispitGrupaIspitPov.sifVU,
      ispitGrupaIspitPov.orgJed.nazOrgJed,
      ispitGrupaIspitPov.orgJed.genOrgJed.nazOrgJed,
      ispitGrupaIspitPov.datumRok,
      ispitGrupaIspitPov.vrstaIspita,
      ispitGrupaIspitPov.objavRaspPismeni,
      ispitGrupaIspitPov.komentar,
      ispitGrupaIspitPov.predmeti,
    });
	} // setDefaultWrapper

  /**
   * Definira polja forme.
   */
	public void setDefaultFormFields() {

		// setDefaultWrapper must run before this method, because every field here is bound to a
		// field of ispitGrupaIspitPov.
		FormField sifVUFF, nazVUFF, sifIspitGrupaFF, komentarFF, datumRokFF;
    FormField predmetiFF, orgJedNazGenOrgJedFF;

		// atributi visokog učilišta /////////////////////////////////////////////////////
		sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",6,this);
		addFormField(sifVUFF, ispitGrupaIspitPov.sifVU);

		nazVUFF = new TextFormField("F.nazVU","Naziv visokog učilišta","",35,this);
		addFormField(nazVUFF,ispitGrupaIspitPov.orgJed.nazOrgJed);

		orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","Naziv generičkog VU","",18,this);
		addFormField(orgJedNazGenOrgJedFF,ispitGrupaIspitPov.orgJed.genOrgJed.nazOrgJed,false,false);
    orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");

		// atributi ispita /////////////////////////////////////////////////////////////////
		sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa","Ispitna grupa","",5,this);
		addFormField(sifIspitGrupaFF,ispitGrupaIspitPov.sifIspitGrupa);

		datumRokFF = new TextFormField("F.datumRok","Datum roka","",6,this);
		addFormField(datumRokFF,ispitGrupaIspitPov.datumRok);

		komentarFF = new TextFormField("F.komentar","Komentar","",40,this);
		addFormField(komentarFF,ispitGrupaIspitPov.komentar);

    // predmeti comes from the wrapper as a single value per group and is shown as text.
    predmetiFF = new TextFormField("F.predmeti","Predmeti u ispitnoj grupi","",40,this);
		addFormField(predmetiFF,ispitGrupaIspitPov.predmeti);


	} // setDefaultFormFields

} // IspitGrupaIspitPovListaForm
