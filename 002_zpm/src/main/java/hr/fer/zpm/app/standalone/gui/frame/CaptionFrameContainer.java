package hr.fer.zpm.app.standalone.gui.frame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Container sa naslovom i komponentom smještenom u centru
 */
public class CaptionFrameContainer implements FrameContainer, FrameComponent {
	/** Roditelj u generalizaciji komponente */
	private FrameContainer container;
	/** Zadnja fokusirana komponenta */
	protected FrameComponent lastFocusedComponent;
	/** Roditelj container komponente */
	private Component parentComponent;

	/** Komponenta koja sadrzi opisnu labelu i dijete */
	private JPanel component;
	/** Labela koja predstavlja naslov */
	private JLabel caption;
	/** Dijete */
	private FrameComponent topComp, bottomComp;

	/**
	 * Konstruktor
	 * 
	 * @param containerCaption
	 *            tekst naslova
	 */
	public CaptionFrameContainer(final String containerCaption) {
		// A container with no parent component; a null caption builds a container without a title
		// label.
		this(containerCaption, null);
	}

	/**
	 * Konstruktor
	 * 
	 * @param containerCaption
	 *            naslov containera
	 * @param parentComponent
	 *            roditelj container komponente
	 */
	public CaptionFrameContainer(final String containerCaption, final Component parentComponent) {
		// A null caption creates no label, so the caption setters below then do nothing.
		if (containerCaption != null) {
			caption = new JLabel(containerCaption);
			caption.setBorder(BorderFactory.createEmptyBorder(2, 8, 2, 8));
		}

		component = new JPanel(new BorderLayout());

		if (caption != null) {
			component.add(caption, BorderLayout.NORTH);
		}

		this.parentComponent = parentComponent;
	}

	/**
	 * Dodaje komponentu u container
	 * 
	 * @param comp
	 *            komponenta za dodati
	 * @param position
	 *            pozicija (zanemaruje se, komponenta se uvijek dodaje u centar)
	 */
	public void addFrameComponent(FrameComponent comp, Object position) {
		// The new component also becomes the focus target, so takeFocusComponent goes to it until
		// setLastFocusedComponent changes that.
		lastFocusedComponent = comp;
		comp.setContainer(this);
		// BorderLayout holds one component per region, so a second call replaces the previous
		// centre component, and the position argument is ignored.
		component.add(comp.getComponent(), BorderLayout.CENTER);
	}

	/**
	 * Postavlja zadnju fokusiranu komponentu
	 * 
	 * @param comp
	 *            zadnja fokusirana komponenta
	 */
	public void setLastFocusedComponent(FrameComponent comp) {
		lastFocusedComponent = comp;
	}

	/**
	 * Ne smanjuje komponente
	 */
	public void shrinkComponentsByFactor(double factorX, double factorY) {

	}

	/**
	 * Vraca komponentu koja predstavlja container
	 * 
	 * @return komponenta
	 */
	public JComponent getComponent() {
		return component;
	}

	/**
	 * Postavlja fokus na komponentu
	 */
	public void takeFocusComponent() {
		if (lastFocusedComponent != null) {
			lastFocusedComponent.takeFocusComponent();
		}
	}

	/**
	 * Postavlja roditeljski kontejner generalizacije
	 * 
	 * @param parent
	 *            roditelj kontejnera
	 */
	public void setContainer(FrameContainer parent) {
		container = parent;
	}

	/**
	 * Dohvaca roditeljski kontejner
	 * 
	 * @return roditeljski kontejner
	 */
	public FrameContainer getContainer() {
		return container;
	}

	/**
	 * Ne smanjuje container
	 */
	public void shrinkByFactor(double factorX, double factorY) {

	}

	/**
	 * Vraca tip komponente
	 * 
	 * @return "Caption"
	 */
	public String getName() {
		return "Caption";
	}

	/**
	 * Postavlja boju teksta naslova
	 * 
	 * @param foreground
	 *            boja teksta
	 */
	public void setCaptionColor(Color foreground) {
		if (caption != null)
			caption.setForeground(foreground);
	}

	/**
	 * Postavlja rub oko naslova
	 * 
	 * @param border
	 *            rub oko naslova
	 */
	public void setCaptionBorder(Border border) {
		if (caption != null)
			caption.setBorder(border);
	}

	/**
	 * Postavlja font naslova
	 * 
	 * @param font
	 *            font naslova
	 */
	public void setCaptionFont(Font font) {
		if (caption != null)
			caption.setFont(font);
	}

}
