package hr.fer.zpm.app.standalone.gui.frame;

import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Container sa karticama na kojima se nalaze komponente
 */
public class CardFrameContainer implements FrameContainer, FrameComponent {
	/** Container svih kartica */
	private JPanel cards;
	/** Container u kojem je ova komponenta */
	private FrameContainer container;
	/** Zadnja fokusirana komponenta */
	protected FrameComponent lastFocusedComponent;

	/**
	 * Imena kartica
	 */
	private List names = new ArrayList();
	/**
	 * Komponente
	 */
	private List components = new ArrayList();

	/**
	 * Konstruktor
	 */
	public CardFrameContainer() {
		cards = new JPanel(new CardLayout());
	}

	/**
	 * Vraca ime ove komponente
	 * 
	 * @return "Card"
	 */
	public String getName() {
		return "Card";
	}

	/**
	 * Dodaje komponentu u ovaj kontejner
	 */
	public void addFrameComponent(FrameComponent comp, Object position) {

		// position.toString() is the card key, but the original object is stored in names. show()
		// and setLastFocusedComponent cast names to String, so positions should be Strings.
		cards.add(comp.getComponent(), position.toString());

		names.add(position);
		components.add(comp);

		comp.setContainer(this);
	}

	/**
	 * Postavlja zadnju fokusiranu komponentu
	 * 
	 * @param comp
	 *            zadnja fokusirana komponenta
	 */
	public void setLastFocusedComponent(FrameComponent comp) {
		lastFocusedComponent = comp;
		// Kartica mora biti prebacena na onu karticu iza koje je skrivena dotична
		// komponenta
		container.setLastFocusedComponent(this);
		for (int i = 0; i < components.size(); i++) {
			// Matching is by identity. A component that was never added changes no card but is
			// still recorded as last focused.
			if (comp == components.get(i)) {
				CardLayout c = (CardLayout) cards.getLayout();
				c.show(cards, (String) names.get(i));
				break;
			}
		}
	}

	/**
	 * Smanjuje komponentu
	 */
	public void shrinkComponentsByFactor(double factorX, double factorY) {
		Iterator it = components.iterator();
		while (it.hasNext()) {
			FrameComponent fc = (FrameComponent) it.next();
			fc.shrinkByFactor(factorX, factorY);
		}

	}

	/**
	 * Vraca komponentu
	 */
	public JComponent getComponent() {
		return cards;
	}

	/**
	 * Dodjeljuje fokus na komponentu
	 */
	public void takeFocusComponent() {
		if (lastFocusedComponent != null)
			lastFocusedComponent.takeFocusComponent();
		else {
			// This throws IndexOutOfBoundsException when no component has been added.
			FrameComponent fc = (FrameComponent) components.get(0);
			if (fc != null) {
				fc.takeFocusComponent();
			}
		}
	}

	/**
	 * Postavlja kontejner
	 */
	public void setContainer(FrameContainer parent) {
		container = parent;
	}

	/**
	 * Dohvaca kontejner
	 */
	public FrameContainer getContainer() {
		return container;
	}

	/**
	 * Smanjuje container
	 */
	public void shrinkByFactor(double factorX, double factorY) {
		shrinkComponentsByFactor(factorX, factorY);
	}

	/**
	 * Prikazuje karticu sa imenom name
	 */
	public void show(String name) {
		for (int i = 0; i < names.size(); i++) {
			// An unknown name leaves the current card shown.
			if (name.equals(names.get(i))) {
				String pom = (String) names.get(i);
				CardLayout c = (CardLayout) cards.getLayout();
				c.show(cards, pom);
				break;
			}
		}
	}

	/**
	 * Prikazuje prvu karticu
	 */
	void first() {
		CardLayout c = (CardLayout) cards.getLayout();
		c.first(cards);
	}

	/**
	 * Prikazuje sljedecu karticu
	 */
	void next() {
		CardLayout c = (CardLayout) cards.getLayout();
		c.next(cards);
	}

	/**
	 * Prikazuje prethodnu karticu
	 */
	void previous() {
		CardLayout c = (CardLayout) cards.getLayout();
		c.previous(cards);
	}

	/**
	 * Prikazuje zadnju karticu
	 */
	void last() {
		CardLayout c = (CardLayout) cards.getLayout();
		c.last(cards);
	}

}
