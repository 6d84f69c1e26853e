package hr.fer.zpm.app.standalone.gui.tree;

/**
 * Slušač odabira čvora stabla i stavki izbornika čvora u {@link TreeComponent}.
 */
public interface TreeComponentListener {

	/**
	 * Korisnik je odabrao čvor.
	 * @param key ključ čvora
	 * @param type vrsta čvora
	 */
	public void nodeClicked(Integer key, String type);

	/**
	 * Korisnik je odabrao stavku izbornika čvora.
	 * @param nodeKey ključ čvora
	 * @param nodeType vrsta čvora
	 * @param menuId oznaka stavke izbornika
	 */
	public void nodeMenuItemClicked(Integer nodeKey, String nodeType, String menuId);
}
