/*
 * Shows a non-opaque Swing panel beside an attached component, holding either a single label (text
 * and icon) or a vertical stack of components, with an optional close button that hides it. The
 * static factories choose the border and the mode, and then call the private constructor. Once
 * setAttachedComponent has been called, showing the balloon or moving the attached component runs
 * determineAndSetLocation. That method places the balloon below or above the component, shifts it
 * left when it would run past the right edge, and stores the chosen offsets in static fields
 * shared by every instance. Text can also be loaded from a URL and cached in TipCache.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * BalloonTip je prilagodeni baloncic sa napisom koji se pojavljuje pored asociranog komponenta.
 *
 */
public class BalloonTip extends JPanel {
	/**
	 * Loaded once for the whole class and used only as the close button's icon.
	 */
	private static Icon defaultIcon = GUIApplicationContext.getSystemIcon("emblem-unreadable.png");
	private JLabel label = new JLabel();
	private JPanel innerPanel;
	private JButton closeButton;
	/**
	 * When this is false, closeButton stays null, so determineAndSetLocation checks this flag
	 * before it touches the button.
	 */
	private boolean useCloseButton;
	/**
	 * Padding kept for later, because determineAndSetLocation rebuilds the content and button
	 * borders from it every time it positions the balloon.
	 */
	int borderWidth;
	private Component attachedComponent;
	//Pomak baloncica po X i Y izracunat pri zadnjem pozicioniranju
	static int pomakX=0;
	/**
	 * Static, so every BalloonTip writes and reads the same pair; they hold whatever the most
	 * recent positioning computed, with pomakY true when that balloon was put below its component.
	 */
	static boolean pomakY=false;
	
	/**
	 * Rabi EdgedBalloonBorder za crtanje naljepka
	 * 
	 * @param frame
	 *            ComponentFrame nad kojim se pojavljuje kockica
	 * @param borderColor
	 *            boja ruba naljepka
	 * @param fillColor
	 *            boja popune naljepka
	 * @param borderWidth
	 *            razmak izmedu ruba kockice i sadrzaja u kockici
	 * @param horizontalOffset
	 *            koliki je pomak centra strelice s lijeve strane naljepka
	 * @param verticalOffset
	 *            visina strelice naljepka
	 * @param useCloseButton
	 *            treba li naljepka imati gumb za zatvaranje?
	 * @return baloncic
	 */
	public static BalloonTip createEdgedBalloonTip(Component frame,
			Color borderColor, Color fillColor, int borderWidth,
			int horizontalOffset, int verticalOffset, boolean useCloseButton) {
		// Label mode: the constructor gets useAsContainter false and no components, so all content
		// goes through setText and setIcon.
		Border border = new EdgedBalloonBorder(borderColor, fillColor,
				horizontalOffset, verticalOffset);
		return new BalloonTip(frame, border, fillColor, borderWidth,
				useCloseButton, false, null);
	}

	/**
	 * 
	 * Rabi RoundedBalloonBorder za crtanje naljepka
	 * 
	 * @param frame
	 *            ComponentFrame nad kojim se pojavljuje kockica
	 * @param borderColor
	 *            boja ruba naljepka
	 * @param fillColor
	 *            boja popune naljepka
	 * @param borderWidth
	 *            razmak izmedu ruba kockice i sadrzaja u kockici
	 * @param horizontalOffset
	 *            koliki je pomak centra strelice s lijeve strane naljepka
	 * @param verticalOffset
	 *            visina strelice naljepka
	 * @param arcWidth
	 *            sirina zakrivljenog dijela ruba naljepka
	 * @param arcHeight
	 *            visina zakrivljenog dijela ruba naljepka
	 * @param useCloseButton
	 *            treba li naljepka imati gumb za zatvaranje?
	 * @return baloncic
	 */
	public static BalloonTip createRoundedBalloonTip(Component frame,
			Color borderColor, Color fillColor, int borderWidth,
			int horizontalOffset, int verticalOffset, int arcWidth,
			int arcHeight, boolean useCloseButton) {
		// Also label mode; only the border type differs from the edged factory.
		Border border = new RoundedBalloonBorder(arcHeight, arcHeight,
				horizontalOffset, verticalOffset, fillColor, borderColor);
		return new BalloonTip(frame, border, fillColor, borderWidth,
				useCloseButton, false, null);
	}

	/**
	 * 
	 * Rabi RoundedBalloonBorder za crtanje naljepka
	 * 
	 * @param frame
	 *            ComponentFrame nad kojim se pojavljuje kockica
	 * @param borderColor
	 *            boja ruba naljepka
	 * @param fillColor
	 *            boja popune naljepka
	 * @param borderWidth
	 *            razmak izmedu ruba kockice i sadrzaja u kockici
	 * @param horizontalOffset
	 *            koliki je pomak centra strelice s lijeve strane naljepka
	 * @param verticalOffset
	 *            visina strelice naljepka
	 * @param arcWidth
	 *            sirina zakrivljenog dijela ruba naljepka
	 * @param arcHeight
	 *            visina zakrivljenog dijela ruba naljepka
	 * @param useCloseButton
	 *            treba li naljepka imati gumb za zatvaranje?
	 * @param components list svih dodatnih componenti u listi koja ima poredak od gornje komponente (prva) do donje (zadnja)
	 * @return baloncic koji ima kao container/panel dodatke u predanim komponentama.
	 */
	public static BalloonTip createRoundedBalloonTipContainer(
			Component frame, Color borderColor, Color fillColor,
			int borderWidth, int horizontalOffset, int verticalOffset,
			int arcWidth, int arcHeight, boolean useCloseButton, JComponent[] components) {
		// Container mode: the components are stacked top to bottom in the order given, and more
		// can be appended later with addComponent.
		Border border = new RoundedBalloonBorder(arcHeight, arcHeight,
				horizontalOffset, verticalOffset, fillColor, borderColor);
		return new BalloonTip(frame, border, fillColor, borderWidth,
				useCloseButton, true, components);
	}

	/**
	 * Standardni konstruktor
	 * 
	 * @param frame
	 *            ComponentFrame nad kojim se pojavljuje kockica
	 * @param border
	 *            okvir koji se iscrtava oko naljepka
	 * @param borderWidth
	 *            razmak izmedu ruba kockice i sadrzaja u kockici
	 * @param fillColor
	 *            boja popune naljepka
	 * @param useCloseButton
	 *            treba li naljepka imati gumb za zatvaranje?
	 * @param useAsContainter treba li baloncic s listom komponenata koje ga popunjavaju
	 * @param components list svih dodatnih componenti u listi koja ima poredak od gornje komponente (prva) do donje (zadnja)
	 */
	private BalloonTip(Component frame, Border border, Color fillColor,
			int borderWidth, boolean useCloseButton, boolean useAsContainter, JComponent[] components) {
		// Stored before anything else because the label border below and every later repositioning
		// are built from it.
		this.borderWidth = borderWidth;
		this.useCloseButton = useCloseButton;

		setBorder(border);
		// Non-opaque, so Swing does not fill the panel's rectangular bounds with the background
		// color; only the border and the children paint.
		setOpaque(false);
		setLayout(new GridBagLayout());


		getActionMap();

		// In container mode the label is created but never added, so setText, setIcon and
		// setIconTextGap have no visible effect on such a balloon.
		if (useAsContainter) {
			label.setOpaque(false);
			
			this.innerPanel = new JPanel();
			innerPanel.setOpaque(false);
			BoxLayout layout = new BoxLayout(innerPanel, BoxLayout.Y_AXIS);
			
			innerPanel.setLayout(layout);
			// A null array is accepted and gives an empty panel that addComponent can fill later.
			if (components!=null) {
				for (JComponent component : components) {
					innerPanel.add(component);
				}
			}
			innerPanel.setBorder(null);
			// One cell at (0,0) with weight 1.0 and BOTH fill, so the content takes all space the
			// close button column leaves.
			add(this.innerPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0), 0, 0));
		} else {
			// Only label mode gets padding here; innerPanel has no border until the first
			// positioning sets one.
			label.setBorder(new EmptyBorder(borderWidth, borderWidth,
					borderWidth, borderWidth));
			add(label, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0), 0, 0));
		}

		// The button sits in column 1 with zero weight, anchored to the top-right, so it keeps its
		// icon size while the content stretches.
		if (useCloseButton) {
			closeButton = new JButton();
			closeButton.setBorder(null);
			closeButton.setContentAreaFilled(false);
			closeButton.setIcon(defaultIcon);
			closeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// This calls the enclosing BalloonTip's setVisible, which skips repositioning
					// when hiding and hides the whole balloon, not just the button.
					setVisible(false);
				}
			});

			add(closeButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
		}
		

		// Sve klikove unutar kockice samo konzumira i ne prosljeduje na ostale
		// komponente.
		addMouseListener(new MouseAdapter() {
			@Override public void mouseClicked(MouseEvent e) {
				e.consume();
			}
		});
	}

	/**
	 * Pomocna metoda za odredivanje (i postavljanje) pozicije baloncica na formi. Translacijom se dobiva relativna pozicija obzirom na absolutnu kordinatu komponenta.
	 */
	
	private void determineAndSetLocation() {
		// Dobavi kordinate translatirane iz sustava asocirane komponente u sustav baloncica
		Point location=SwingUtilities.convertPoint(attachedComponent, getLocation(), BalloonTip.this);
		
		// Precondition: attachedComponent must be set, because both branches call methods on it;
		// the above branch, and the shifted below case, also read its parent's size.
		int lokacijaX=location.x;
		int lokacijaY=location.y;
		
		// Oduzmi visinu baloncica
		lokacijaY = lokacijaY - BalloonTip.this.getPreferredSize().height;
		
		// Ovisno o nacinu inicijalizacije, sadrzaj je innerPanel ili label
		JComponent c;
		// c was added directly to this panel, so c.getParent() below is the balloon itself, and
		// the height and width tests compare against the balloon's current size.
		if (innerPanel!=null) c = innerPanel;
		else c = label;

		// Ako je visina roditelja veca od "Y" lokacije, baloncic se prikazuje ispod komponente
		if (c.getParent().getSize().height>location.y) {
			
			// Postavi odgovarajuci border...
			c.setBorder(new EmptyBorder(borderWidth+15, borderWidth+0, 0, borderWidth));
			// Guarded because closeButton is null without a close button; in the below case both
			// borders get 15 extra pixels of top padding, and the else branch restores plain
			// borderWidth.
			if (useCloseButton){
				closeButton.setBorder(new EmptyBorder(borderWidth + 15, borderWidth, 0, borderWidth));
			}
			
			// The instance setter writes the static field, so this flag now applies to all
			// balloons.
			setPomakY(true);
			
			// Below the component: the top edge is the converted y plus the attached height, e.g.
			// y 100 and height 20 give 120, which replaces the earlier subtraction.
			lokacijaY=location.y + attachedComponent.getHeight();
		//Ako je preostala sirina (od 500) manja od sirine komponente + 60
		if (500-location.x<c.getWidth()+60) {
			// Worked case: x 400 and content width 80 give 500-400=100 < 140, so it shifts; with
			// balloon width 150 and attached parent width 520, pomakX = -(150-(520-400)) = -30 and
			// x becomes 370.
			setPomakX(-(c.getParent().getSize().width-(attachedComponent.getParent().getSize().width-location.x)));
			lokacijaX=(int)location.getX() + BalloonTip.getPomakX();
			
		} else {
			// Enough room, so the offset is reset to 0 and x stays at the converted location.
			setPomakX(0);
			lokacijaX=(int)location.getX() + BalloonTip.getPomakX();
		}
		} else if(c.getParent().getSize().height<=location.y){
			// This condition is the exact complement of the first test, so exactly one branch
			// always runs.
			c.setBorder(new EmptyBorder(borderWidth, borderWidth, borderWidth, borderWidth));
			if (useCloseButton){
				closeButton.setBorder(new EmptyBorder(borderWidth, borderWidth, borderWidth, borderWidth));
			}
			setPomakY(false);
			// Above the component: the top edge is y minus the preferred height, e.g. y 300 and
			// height 60 give 240.
			lokacijaY=(int)location.getY() - BalloonTip.this.getPreferredSize().height;
		
			//Ako je preostala sirina roditelja asocirane komponente manja od sirine baloncica
			if (attachedComponent.getParent().getSize().width-location.x<c.getParent().getSize().width) {
				// Shifts left only when the space from x to the attached parent's right edge is
				// narrower than the balloon, e.g. 600-550=50 < 150 gives pomakX -100.
				setPomakX(-(c.getParent().getSize().width-(attachedComponent.getParent().getSize().width-location.x)));
			
				lokacijaX=(int)location.getX() + BalloonTip.getPomakX();
			} else {
				setPomakX(0);
				lokacijaX=(int)location.getX() + BalloonTip.getPomakX();
			}
		}
		
		//Postavi baloncic na izracunate kordinate
		setBounds(lokacijaX, lokacijaY, BalloonTip.this.getPreferredSize().width, BalloonTip.this.getPreferredSize().height);
		// setBounds applies the preferred size after the borders changed, and validate then lays
		// the children out inside the new bounds.
		BalloonTip.this.validate();
	}
	
	/**
	 * Postavi tekst koji se pojavljuje unutar baloncica
	 * 
	 * @param text
	 *            tekst
	 */
	public void setText(String text) {
		// Only the label is updated, so this shows only in label mode.
		label.setText(text);
	}
	
	/**
	 * Dodaje jos jednu komponentu na postojeci BalloonTip. Ako BalloonTip nije inicijaliziranj sa podrskom za sadrzaj (listanje komponenti) 
	 * baca se odgovarajuci Error
	 * @param component
	 */
	public void addComponent(JComponent component) {
		// Only container-mode balloons have innerPanel; for any other balloon an Error is thrown
		// rather than the component being ignored.
		if (innerPanel!=null) {
			innerPanel.add(component);
			innerPanel.invalidate();
			innerPanel.revalidate();
		} else throw new Error("Za dodavanje komponenti u baloonTip ga je potrebno inicijalizirati na odgovarajuci nacin (createRoundedBalloonTipContainer)");
	}

	/**
	 * Postavi pomak po X komponenti za BALONCIC
	 * 
	 * @param pomakX 
	 *            Pomak koji će se koristiti kod iscrtavanja namjenske komponente
	 */
	
	public void setPomakX(int pomakX) {
		// An instance method that writes the class-wide field, so calling it on any balloon
		// changes the value getPomakX returns for all of them.
		BalloonTip.pomakX = pomakX;
	}
	
	/**
	 * Dohvati pomak po X komponente za BALONCIC
	 * 
	 * @return Pomak danog baloncića
	 */
	
	public static int getPomakX() {
		return pomakX;
	}
	
	/**
	 * Postavi pomak po Y komponenti za BALONCIC
	 * 
	 * @param pomakY 
	 *            Pomak koji će se koristiti kod iscrtavanja namjenske komponente
	 */
	
	public void setPomakY(boolean pomakY) {
		BalloonTip.pomakY = pomakY;
	}
	
	/**
	 * Dohvati pomak po Y komponente za BALONCIC
	 * 
	 * @return je li baloncic prikazan ispod komponente
	 */
	
	public static boolean getPomakY() {
		return pomakY;
	}
	

	/**
	 * Postavi ikonu unutar oblacica
	 * 
	 * @param icon
	 */
	public void setIcon(Icon icon) {
		label.setIcon(icon);
	}

	/**
	 * Postavi razmak izmedu ikone i teksta u oblacicu
	 * 
	 * @param iconTextGap
	 */
	public void setIconTextGap(int iconTextGap) {
		label.setIconTextGap(iconTextGap);
	}

	@Override
	public void setVisible(boolean value) {
		// Showing repositions first, so the bounds reflect the attached component's current place;
		// hiding skips positioning entirely.
		if (value)
			determineAndSetLocation();
		super.setVisible(value);
	}

	/**
	 * Dohvati asociranu komponentu
	 * 
	 * @return komponenta
	 */
	public Component getAttachedComponent() {
		return attachedComponent;
	}

	/**
	 * Postavi asociranu komponentu
	 * 
	 * @param attachedComponent
	 *            komponenta
	 */
	public void setAttachedComponent(final Component attachedComponent) {
		this.attachedComponent = attachedComponent;
		// Positions immediately, so the component must already be laid out inside its parent;
		// every call adds one more move listener to the given component.
		determineAndSetLocation();
		attachedComponent.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentMoved(ComponentEvent e) {
				// Hidden balloons are not moved here; setVisible(true) positions them when they
				// are shown.
				if (isShowing()) {
					determineAndSetLocation();
				}
			}
		});
	}

	/**
	 * Postavi tekst dohvacen s danog URL-a (iz cachea ako je vec dohvacen)
	 * 
	 */
	
	public final void setTextFromUrl(String retrievalURL){
		// Lines are joined with no separator, so line breaks in the fetched text are lost; any
		// failure leaves the text empty, and empty text leaves the current label unchanged.
		String sve="";
			if (TipCache.existsInCache(retrievalURL)) {
				sve = TipCache.getFromCache(retrievalURL);
			} else {
				try {
					URL location = new URL(retrievalURL);
					BufferedReader in = new BufferedReader(new InputStreamReader(location.openStream()));
					String str;
					while ((str = in.readLine()) != null) {
						sve += str;
					}
					in.close();
					// Only a read that completes is cached; failed URLs are tried again on the
					// next call.
					TipCache.addToCache(retrievalURL, sve);
				}catch(MalformedURLException e) {
					sve="";
				}catch(IOException e ) {
			        sve="";
				}
			}
			// An empty result, from failure or from an empty document, never clears text that was
			// set earlier.
			if (!sve.equals("")) {
				this.setText(sve);
			}
		
		
	}
}
