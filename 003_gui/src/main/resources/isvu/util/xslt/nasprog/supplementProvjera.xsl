<?xml version="1.0" encoding="UTF-8"?>
<!-- XSL-FO za provjeru podataka dopunskih isprava o studiju iz dokumenta supplements (Supplement,
     SupplementVerzija). Parametri: lang (jezik dokumenta), compressed (yes: sitniji ispis).
     Svaka dopunska isprava počinje na novoj stranici. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
	<xsl:param name="lang" select="'hr'"/>
	<xsl:param name="compressed" select="'no'"/>
	<xsl:variable name="velicina"><xsl:choose><xsl:when test="$compressed = 'yes'">8pt</xsl:when><xsl:otherwise>10pt</xsl:otherwise></xsl:choose></xsl:variable>

	<xsl:template match="/supplements">
		<fo:root>
			<fo:layout-master-set>
				<fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm"
						margin-top="1.5cm" margin-bottom="1.5cm" margin-left="2cm" margin-right="2cm">
					<fo:region-body/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<xsl:if test="not(supplement)">
				<fo:page-sequence master-reference="A4">
					<fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="{$velicina}">
						<fo:block>Nema dopunskih isprava za ispis.</fo:block>
					</fo:flow>
				</fo:page-sequence>
			</xsl:if>
			<xsl:for-each select="supplement">
				<fo:page-sequence master-reference="A4">
					<fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="{$velicina}">
						<fo:block font-size="12pt" font-weight="bold"><xsl:value-of select="visokoUciliste/nazVU"/></fo:block>
						<fo:block font-weight="bold" text-align="center" space-before="0.5cm" space-after="0.5cm">
							<xsl:choose>
								<xsl:when test="$lang = 'hr'">DOPUNSKA ISPRAVA O STUDIJU - PROVJERA PODATAKA</xsl:when>
								<xsl:otherwise>DIPLOMA SUPPLEMENT - DATA CHECK</xsl:otherwise>
							</xsl:choose>
						</fo:block>
						<fo:block>1. <xsl:value-of select="concat(student/prezStud, ', ', student/imeStud)"/> (JMBAG <xsl:value-of select="student/JMBAG"/>, OIB <xsl:value-of select="student/OIB"/>)</fo:block>
						<fo:block><xsl:value-of select="concat(student/datRodj, ', ', student/mjestoRodj, ', ', student/drzavaRodj)"/></fo:block>
						<fo:block space-before="0.3cm">2. <xsl:value-of select="concat(studij/nazRazStudij, ' ', studij/nazSmjer)"/></fo:block>
						<fo:block><xsl:value-of select="concat(kvalifikacija/nazivKvalifikacije, ' ', kvalifikacija/nazivTitule)"/></fo:block>
						<xsl:if test="zavrsniRad">
							<fo:block space-before="0.3cm"><xsl:value-of select="zavrsniRad/naslovTema"/> (<xsl:value-of select="zavrsniRad/mentor"/>), <xsl:value-of select="zavrsniRad/ocjenaRad"/>, <xsl:value-of select="zavrsniRad/datumObrana"/></fo:block>
						</xsl:if>
						<fo:block space-before="0.3cm">3. <xsl:value-of select="zavrsetak/datumZavrsetka"/>, <xsl:value-of select="zavrsetak/ukOcjenaStudij"/>, <xsl:value-of select="zavrsetak/brSupp"/>, <xsl:value-of select="zavrsetak/datumIzdavanja"/></fo:block>
						<xsl:if test="prijepisOcjena/ocjena">
							<fo:table table-layout="fixed" space-before="0.3cm">
								<fo:table-column column-width="1cm"/>
								<fo:table-column column-width="1.5cm"/>
								<fo:table-column column-width="9cm"/>
								<fo:table-column column-width="1.5cm"/>
								<fo:table-column column-width="2.2cm"/>
								<fo:table-column column-width="1.5cm"/>
								<fo:table-body>
									<xsl:for-each select="prijepisOcjena/ocjena">
										<fo:table-row>
											<fo:table-cell><fo:block><xsl:value-of select="rbrOcjena"/>.</fo:block></fo:table-cell>
											<fo:table-cell><fo:block><xsl:value-of select="sifPred"/></fo:block></fo:table-cell>
											<fo:table-cell><fo:block><xsl:value-of select="nazPred"/></fo:block></fo:table-cell>
											<fo:table-cell><fo:block><xsl:value-of select="ectsBod"/></fo:block></fo:table-cell>
											<fo:table-cell><fo:block><xsl:value-of select="datumIspit"/></fo:block></fo:table-cell>
											<fo:table-cell><fo:block><xsl:value-of select="kratOcjena"/></fo:block></fo:table-cell>
										</fo:table-row>
									</xsl:for-each>
								</fo:table-body>
							</fo:table>
						</xsl:if>
					</fo:flow>
				</fo:page-sequence>
			</xsl:for-each>
		</fo:root>
	</xsl:template>
</xsl:stylesheet>
