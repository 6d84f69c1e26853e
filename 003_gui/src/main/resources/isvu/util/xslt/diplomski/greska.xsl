<?xml version="1.0" encoding="UTF-8"?>
<!-- HTML popis studenata za koje zapisnik o obrani rada nije izrađen (dokument pogrešaka ZapisnikODiplomskom). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>

	<xsl:template match="/greske">
		<html>
			<head>
				<title>Pogreške</title>
			</head>
			<body>
				<h2>Zapisnik o obrani rada</h2>
				<p>Dokument nije izrađen jer za sljedeće studente podaci nisu potpuni:</p>
				<table border="1" cellpadding="3" cellspacing="0">
					<tr><th>JMBAG</th><th>Student</th><th>Pogreška</th></tr>
					<xsl:for-each select="greska">
						<tr>
							<td><xsl:value-of select="@JMBAG"/></td>
							<td><xsl:value-of select="@student"/></td>
							<td><xsl:value-of select="."/></td>
						</tr>
					</xsl:for-each>
				</table>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
