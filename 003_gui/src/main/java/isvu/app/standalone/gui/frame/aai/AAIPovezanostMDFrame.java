/*
 * Shows, for an institution and a kind of link, the user identifiers that hold that link, and on a
 * second tab the electronic identities in the institution's directory. Before any form is built,
 * init copies the login name and password of the current connection into the static settings of
 * AAIConnectionProperties, so everything that reads those settings later sees them. The master
 * form and the list form share a split pane on the first tab and are bound on institution code and
 * link kind. A list frame of masters is bound for browsing.
 */
package isvu.app.standalone.gui.frame.aai;

import hr.fer.zpm.app.standalone.db.AppConnectionController;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;

import isvu.app.standalone.gui.form.aai.AAIPovezanostGlavaForm;
import isvu.app.standalone.gui.form.aai.AAIPovezanostListaForm;
import isvu.app.standalone.gui.form.aai.VirtualIDForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.util.aai.wrapper.AAIConnectionProperties;

import java.util.Properties;

/**
 * Uloga osobe (Kadrovska) odnosno studenta (PDS) u AAI@EduHr: matična ustanova i vrsta
 * povezanosti s korisničkim oznakama koje ju imaju, a na drugoj kartici elektronički identiteti
 * u imeniku ustanove.
 */
public class AAIPovezanostMDFrame extends ClassicFormFrame {

	public static final String AAIPOVEZANOSTGLAVA_LISTA_NAME = "AAIPovezanostGlava_lista";
	public static final String AAIPOVEZANOSTGLAVA_LISTA_TITLE = "Lista - Uloga u AAI@EduHr";
	public static final String AAIPOVEZANOSTGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.aai.AAIPovezanostGlavaListaFrame";

	protected AAIPovezanostGlavaForm AAIPovezanostGlavaForm;
	protected AAIPovezanostListaForm AAIPovezanostListaForm;
	protected VirtualIDForm virtualIDForm;

	@Override
	protected void init() {
		// VirtualIDForm connects to the directory while it is built, so the user must be known first.
		postaviAAIKorisnika();

		AAIPovezanostGlavaForm = new AAIPovezanostGlavaForm(this);
		AAIPovezanostListaForm = new AAIPovezanostListaForm(this);
		virtualIDForm = new VirtualIDForm(this);
		addForm(AAIPovezanostGlavaForm);
		addForm(AAIPovezanostListaForm);
		addForm(virtualIDForm);

		SplitFrameContainer sp = new SplitFrameContainer();
		sp.addTopFrameComponent(AAIPovezanostGlavaForm);
		sp.addBottomFrameComponent(AAIPovezanostListaForm);

		TabbedFrameContainer tab = new TabbedFrameContainer();
		// The first tab, holding the master and detail split pane, takes the frame's own title.
		tab.addFrameComponent(sp, getTitle());
		tab.addFrameComponent(virtualIDForm, "Elektronički identitet u imeniku AAI@EduHr");
		addFrameComponent(tab);

		// The detail list follows the current master row through the two fields that identify it,
		// and both sides use the same field names.
		Object[] bf1 = new Object[]{"F.sifVU", "F.sifVrPovezanost"};
		bindMDForms(AAIPovezanostGlavaForm, AAIPovezanostListaForm, bf1, bf1);

		bindList(AAIPOVEZANOSTGLAVA_LISTA_NAME,
				AAIPOVEZANOSTGLAVA_LISTA_TITLE,
				AAIPOVEZANOSTGLAVA_LISTA_CLASS);
	}

	/**
	 * Imenik se pretražuje s oznakom i lozinkom kojima se korisnik prijavio. Oznaka korisnika AAI@EduHr
	 * (uid@domena.hr) daje uid i domenu ustanove; za ostale korisnike domena je ona temeljne ustanove.
	 */
	private void postaviAAIKorisnika() {
		// The properties are those the default connection node was opened with, and username must
		// be present because indexOf is called on it directly.
		Properties prijava = AppConnectionController.getOriginalConnectionProperties(AppConnectionController.DEFAULT_NODE_CONFIG_NAME);
		String oznaka = prijava.getProperty("username");
		int at = oznaka.indexOf('@');
		AAIConnectionProperties.setUser(at < 0 ? oznaka : oznaka.substring(0, at));
		AAIConnectionProperties.setPwd(prijava.getProperty("password"));
		// A name without '@', such as "ab", is used whole as the user, and the domain comes from
		// the DNS domain of the base institution in Globals.temUstanova.
		AAIConnectionProperties.setAaiDc(at < 0 ? Globals.getDNSDomena(Globals.temUstanova.sifOrgJed.getInteger()) : oznaka.substring(at + 1));
	}
}
