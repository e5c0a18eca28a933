/*
 * Saves the schema carried by a successful response. It then loads the language words for the
 * schema's default language, falling back to "ar", and passes them to LanguageWordsHandler. A
 * response with null data does nothing.
 */
package qrpreview

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel

class ResponseModelHandler (
    private val viewModel: AppPreviewQrCodeViewModel,
): (ResponseModel<SchemaModel>) -> Unit {

    override fun invoke(model: ResponseModel<SchemaModel>) {
        // schema
        val schemaModel = model.data
        schemaModel?.let {
            viewModel.schemaShared.saveSchemaModel(it)

            viewModel.collectSafely(viewModel.storeRepository.getLanguageWords(schemaModel.appData?.defaultLanguage?.isoCode  ?:"ar",false), LanguageWordsHandler(viewModel) )
        }

    }
}
